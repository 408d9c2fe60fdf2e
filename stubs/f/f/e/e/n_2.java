// Stand-in for a shrunk library name: Fresco's ImagePipelineFactory, as the app calls it. Hands on
// to the real Fresco.
package f.f.e.e;

public class n_2 {
    /** The instance. */
    public static n_2 a = new n_2();
    /** The pipeline, once made. */
    public j_2 l;

    /** Makes the pipeline. */
    public j_2 a() {
        return new j_2();
    }
}
