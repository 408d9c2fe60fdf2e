// Stand-in for a shrunk library name: Fresco's BaseControllerListener, whose onFinalImageSet the app
// overrides as d(...). Hands on to the real listener type.
package com.facebook.drawee.d;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import f.f.e.j.g_2;

public class e_2 extends BaseControllerListener<ImageInfo> {
    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        d(id, imageInfo == null ? null : new g_2(imageInfo), animatable);
    }

    /** onFinalImageSet; the image info is a g_2. */
    public void d(String id, Object imageInfo, Animatable animatable) {
    }
}
