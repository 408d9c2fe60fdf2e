// Stand-in for a shrunk library name: androidx AppCompatActivity, as the app calls it. Hands on to
// the real androidx.appcompat class.
package d.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import d.m.b.c0;

public class g_2 extends AppCompatActivity {
    private s actionBar;

    /** The support FragmentManager. */
    public c0 p() {
        return new c0(getSupportFragmentManager());
    }

    /** The support action bar; the same object on every call, so its hidden flag is kept. */
    public a_2 u() {
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null) {
            actionBar = new s(bar);
        }
        return actionBar;
    }
}
