// Stand-in for a shrunk library name: Fresco's ImagePipeline, as the app calls it. Hands on to the
// pipeline that Fresco was initialized with.
package f.f.e.e;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;

public class j_2 {
    /** evictFromCache */
    public void b(Uri uri) {
        Fresco.getImagePipeline().evictFromCache(uri);
    }

    /** clearMemoryCaches */
    public void a() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
