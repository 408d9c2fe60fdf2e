// Stand-in for a shrunk library name: Fresco's ImageInfo, wrapping the real one.
package f.f.e.j;

import com.facebook.imagepipeline.image.ImageInfo;

public class g_2 {
    public final ImageInfo a;

    public g_2(ImageInfo a) {
        this.a = a;
    }

    public int getWidth() {
        return a.getWidth();
    }

    public int getHeight() {
        return a.getHeight();
    }
}
