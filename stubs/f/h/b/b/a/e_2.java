// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. An ad request, built from its Builder a_2.
package f.h.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
