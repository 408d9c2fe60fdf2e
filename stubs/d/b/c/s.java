// Stand-in for a shrunk library name: androidx's window action bar. Field s is "hidden by the app";
// g(...) applies it to the real bar.
package d.b.c;

import androidx.appcompat.app.ActionBar;

public class s extends a_2 {
    public boolean s;

    public s(ActionBar a) {
        super(a);
    }

    /** Hides or shows the real bar as the hidden flag says. */
    public void g(boolean fromSystem) {
        if (s) {
            a.hide();
        } else {
            a.show();
        }
    }
}
