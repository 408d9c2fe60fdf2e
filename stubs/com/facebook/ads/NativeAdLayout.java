// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. The layout a native ad is bound into.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
