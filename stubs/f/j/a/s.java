// Stand-in for a shrunk library name: the image loader's main object, with the members its request
// action and request handler use.
package f.j.a;

import java.lang.ref.ReferenceQueue;

public class s {
    /** Targets that were garbage collected turn up here. */
    public final ReferenceQueue<Object> m = new ReferenceQueue<>();

    /** Where a loaded image came from. */
    public enum d_2 {
        DISK
    }
}
