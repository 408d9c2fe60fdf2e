// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. The ad choices view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
