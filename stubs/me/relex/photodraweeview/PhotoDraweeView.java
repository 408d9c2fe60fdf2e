// Stand-in for me.relex's PhotoDraweeView (not served): a Fresco SimpleDraweeView with the member the
// app calls.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the shown image's size. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        setAspectRatio((float) imageInfoWidth / imageInfoHeight);
    }
}
