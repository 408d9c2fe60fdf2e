// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. A native ad's media or icon view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
