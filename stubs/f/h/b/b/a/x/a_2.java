// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. An interstitial: it loads at once with no content;
// shown, it reports shown, then dismissed.
package f.h.b.b.a.x;

import android.app.Activity;
import android.content.Context;

import app.sync.ve0;
import f.h.b.b.a.e_2;
import f.h.b.b.a.k_2;

public class a_2 {
    public k_2 callback;

    /** Loads an interstitial and hands it to the load callback. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        ve0.a.post(() -> loadCallback.b(new a_2()));
    }

    /** Sets the full-screen callback. */
    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void d(Activity activity) {
        ve0.a.post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}
