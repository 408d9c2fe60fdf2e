// Stand-in for a shrunk library name: androidx FragmentManager, as the app calls it. Hands on to the
// real androidx.fragment FragmentManager.
package d.m.b;

import androidx.fragment.app.FragmentManager;

public class c0 {
    public final FragmentManager a;

    public c0(FragmentManager a) {
        this.a = a;
    }

    /** A pop-back-stack request: entry name (null for the top), id, flags. */
    public class m_2 {
        public final String a;
        public final int b;
        public final int c;

        public m_2(String name, int id, int flags) {
            this.a = name;
            this.b = id;
            this.c = flags;
        }
    }

    /** Runs the request: pops the back stack down to the named entry, or the top one. */
    public void A(m_2 request, boolean allowStateLoss) {
        a.popBackStack(request.a, request.c);
    }
}
