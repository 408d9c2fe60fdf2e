// Stand-in for a shrunk library name: the static helpers the app calls (Volley.newRequestQueue and
// a checkNotNull). Hands on to the real Volley.
package d.s;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class a_2 {

    /** Volley.newRequestQueue */
    public static Queue j0(Context context) {
        return new Queue(Volley.newRequestQueue(context));
    }

    /** checkNotNull, with the given message. */
    public static <T> T o(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** A started RequestQueue; a(request) adds the request. */
    public static final class Queue {
        public final RequestQueue queue;

        public Queue(RequestQueue queue) {
            this.queue = queue;
        }

        public <T> Request<T> a(Request<T> request) {
            return queue.add(request);
        }
    }
}
