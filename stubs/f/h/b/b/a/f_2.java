// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. An ad size in dp.
package f.h.b.b.a;

public final class f_2 {
    /** The invalid size. */
    public static final f_2 i = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive banner. */
    public boolean n;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
