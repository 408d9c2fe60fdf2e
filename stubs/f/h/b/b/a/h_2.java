// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. The banner view.
package f.h.b.b.a;

import android.content.Context;

public class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
