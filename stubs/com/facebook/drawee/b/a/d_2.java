// Stand-in for a shrunk library name: Fresco's PipelineDraweeControllerBuilder, as the app calls
// it. Hands on to the real builder.
package com.facebook.drawee.b.a;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.d.e_2;
import com.facebook.drawee.interfaces.DraweeController;

public class d_2 {
    public final PipelineDraweeControllerBuilder builder;
    /** The old controller. */
    public DraweeController k;
    /** The controller listener. */
    public e_2 j;

    public d_2(PipelineDraweeControllerBuilder builder) {
        this.builder = builder;
    }

    /** setUri */
    public d_2 e(Uri uri) {
        builder.setUri(uri);
        return this;
    }

    /** build */
    public DraweeController a() {
        return builder.setOldController(k).setControllerListener(j).build();
    }
}
