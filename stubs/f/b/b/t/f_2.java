// Stand-in for a shrunk library name: Volley's JsonArrayRequest (GET, a JSONArray). Hands on to the
// real one.
package f.b.b.t;

import com.android.volley.toolbox.JsonArrayRequest;

import f.b.b.n_2;
import f.b.b.r;

public class f_2 extends JsonArrayRequest {
    public f_2(String url, n_2.b_2 listener, n_2.a_2 errorListener) {
        super(url, listener::a, error -> errorListener.a(new r(error)));
    }
}
