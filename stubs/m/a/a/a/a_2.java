// Stand-in for a shrunk library name: the base activity of Chapter, Parent and PaintActivity. It
// adds nothing the app calls.
package m.a.a.a;

import d.b.c.g_2;

public class a_2 extends g_2 {
}
