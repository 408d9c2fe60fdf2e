// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. A load error.
package f.h.b.b.a;

public class l_2 {
    /** The message. */
    public String b;
}
