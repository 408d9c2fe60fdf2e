// Stand-in for a shrunk library name: an androidx fragment transaction, as the app calls it. Hands
// on to the real androidx.fragment FragmentTransaction.
package d.m.b;

import androidx.fragment.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction a;

    public a_2(c0 manager) {
        this.a = manager.a.beginTransaction();
    }

    /** replace */
    public a_2 e(int containerViewId, m_2 fragment) {
        a.replace(containerViewId, fragment);
        return this;
    }

    /** addToBackStack */
    public a_2 c(String name) {
        a.addToBackStack(name);
        return this;
    }

    /** commit */
    public int g() {
        return a.commit();
    }
}
