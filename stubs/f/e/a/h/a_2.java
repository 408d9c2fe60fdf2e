// Stand-in for the image slider library's slide (shrunk name): a drawable and a scale type.
package f.e.a.h;

public class a_2 {
    public final int imagePath;
    /** An android.widget.ImageView.ScaleType ordinal. */
    public final int scaleType;

    public a_2(int imagePath, int scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }
}
