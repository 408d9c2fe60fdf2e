// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. An interstitial's load callback.
package f.h.b.b.a.x;

import f.h.b.b.a.l_2;

public abstract class b_2 {
    /** Failed to load. */
    public void a(l_2 error) {
    }

    /** Loaded: the interstitial. */
    public void b(Object ad) {
    }
}
