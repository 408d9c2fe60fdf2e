// Stand-in for the image slider library's item-change listener (shrunk name).
package f.e.a.g;

public interface a_2 {
    /** The slide at this position is now shown. */
    void a(int position);
}
