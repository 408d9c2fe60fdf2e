// Stand-in for a shrunk library name: Volley's VolleyError, wrapping the real one.
package f.b.b;

import com.android.volley.VolleyError;

public class r extends VolleyError {
    public r(VolleyError cause) {
        super(cause);
    }
}
