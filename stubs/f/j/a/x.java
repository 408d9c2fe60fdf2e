// Stand-in for a shrunk library name: the image loader's request handler type and its result.
package f.j.a;

import java.io.IOException;

import okio.Source;

public abstract class x {

    /** Whether this handler takes the request. */
    public abstract boolean c(v data);

    /** Opens the request. */
    public abstract a_2 f(v data, int networkPolicy) throws IOException;

    /** A loaded request: its bytes and where they came from. */
    public static final class a_2 {
        public final Source a;
        public final s.d_2 b;

        public a_2(Source source, s.d_2 loadedFrom) {
            this.a = source;
            this.b = loadedFrom;
        }
    }
}
