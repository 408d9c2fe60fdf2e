// Stand-in for a shrunk library name: okio's Okio, for source(InputStream). Hands on to real okio.
package f.l.a;

import java.io.InputStream;

import k.a0;
import okio.Okio;

public final class f_2 {
    /** Okio.source */
    public static a0 z(InputStream in) {
        return new a0(Okio.source(in));
    }
}
