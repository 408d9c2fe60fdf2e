// Stand-in for a shrunk library name: Fresco, for newDraweeControllerBuilder().
package com.facebook.drawee.b.a;

import com.facebook.drawee.backends.pipeline.Fresco;

public class b_2 {
    /** Fresco.newDraweeControllerBuilder */
    public static d_2 a() {
        return new d_2(Fresco.newDraweeControllerBuilder());
    }
}
