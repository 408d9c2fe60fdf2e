// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. An ad error.
package f.h.b.b.a;

public class a_2 {
}
