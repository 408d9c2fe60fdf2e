// Stand-in for a shrunk library name: the image loader's request, with the member its handlers read.
package f.j.a;

import android.net.Uri;

public class v {
    /** The address asked for. */
    public final Uri d;

    public v(Uri d) {
        this.d = d;
    }
}
