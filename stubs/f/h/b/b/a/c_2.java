// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. A banner's listener.
package f.h.b.b.a;

public abstract class c_2 {
    /** Failed to load. */
    public void c(l_2 error) {
    }

    /** Closed. */
    public void d() {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void j() {
    }
}
