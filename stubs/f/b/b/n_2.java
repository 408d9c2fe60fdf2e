// Stand-in for a shrunk library name: Volley's Response, for its two listener types.
package f.b.b;

public class n_2 {

    /** Response.ErrorListener */
    public interface a_2 {
        void a(r error);
    }

    /** Response.Listener */
    public interface b_2 {
        void a(Object response);
    }
}
