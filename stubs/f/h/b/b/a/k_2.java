// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. A full-screen ad's callback.
package f.h.b.b.a;

public abstract class k_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a_2 error) {
    }

    /** Shown. */
    public void c() {
    }
}
