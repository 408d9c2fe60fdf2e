/*
 * Touch drawing view. onTouchEvent appends a Path with a matching Paint on each finger-down and
 * extends the newest path on move and up. onDraw paints the background bitmap, then the visible
 * strokes, and getBitmap replays onDraw into a fresh ARGB_8888 bitmap the size of the background.
 * paths and paints grow and shrink together, and the three setters only affect strokes begun after
 * they are called.
 */
package com.draterel.Olevels.MasteringIslamiyat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws strokes by touch over a page bitmap. paths holds the strokes, the first one being the empty
 * start; only the first historyPointer of them show, so undo and redo move historyPointer and a new
 * stroke drops the undone ones.
 */
public class CanvasView extends View {
    public Bitmap bitmap;
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    /**
     * Count of entries drawn, including the empty starting path at index 0; the stroke being drawn
     * sits at historyPointer - 1.
     */
    public int historyPointer = 1;
    public int paintStrokeColor = Color.BLACK;
    public float paintStrokeWidth = 3F;
    public int opacity = 255;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paths.add(new Path());
        paints.add(new Paint());
    }

    public void setPaintStrokeWidth(float width) {
        paintStrokeWidth = width;
    }

    public void setPaintStrokeColor(int color) {
        paintStrokeColor = color;
    }

    /** Alpha, 0 to 255, of the next strokes. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        for (int i = 0; i < historyPointer; i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops undone strokes before adding. For example, with 5 paths and historyPointer
                // 3, indices 3 and 4 are cleared, the new stroke lands at index 3 and
                // historyPointer becomes 4.
                paths.subList(historyPointer, paths.size()).clear();
                paints.subList(historyPointer, paints.size()).clear();
                Path path = new Path();
                path.moveTo(x, y);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(paintStrokeWidth);
                paint.setColor(paintStrokeColor);
                paint.setAlpha(opacity);
                paths.add(path);
                paints.add(paint);
                historyPointer++;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Move and up both extend the newest stroke; any other action, such as a second
                // pointer going down, returns false without a redraw.
                paths.get(historyPointer - 1).lineTo(x, y);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** The page with the strokes that show, for saving. */
    public Bitmap getBitmap() {
        // bitmap must be set before this call, since its width and height size the result; strokes
        // outside that area are cut off.
        Bitmap page = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(page));
        return page;
    }
}
