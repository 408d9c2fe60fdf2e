// Stand-in for a shrunk library name: androidx ActionBar, as the app calls it. Hands on to the real
// androidx.appcompat ActionBar.
package d.b.c;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    public final ActionBar a;

    public a_2(ActionBar a) {
        this.a = a;
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean showHomeAsUp) {
        a.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
