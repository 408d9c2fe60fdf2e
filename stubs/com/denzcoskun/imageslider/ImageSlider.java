// Stand-in for the image slider library (not on Maven Central): shows its slides one at a time,
// moves on by itself every 3 s, and tells its listener the shown slide's position.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import f.e.a.h.a_2;

public class ImageSlider extends FrameLayout {
    public static final long PERIOD_MS = 3000;

    public final ImageView image;
    public List<a_2> slides;
    public f.e.a.g.a_2 itemChangeListener;
    public int position;
    private final Runnable next = () -> show(position + 1);

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<a_2> slides) {
        this.slides = slides;
        show(0);
    }

    public void setItemChangeListener(f.e.a.g.a_2 listener) {
        this.itemChangeListener = listener;
    }

    private void show(int index) {
        removeCallbacks(next);
        if (slides.isEmpty()) {
            return;
        }
        position = index % slides.size();
        a_2 slide = slides.get(position);
        image.setScaleType(ImageView.ScaleType.values()[slide.scaleType]);
        image.setImageResource(slide.imagePath);
        if (itemChangeListener != null) {
            itemChangeListener.a(position);
        }
        postDelayed(next, PERIOD_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
