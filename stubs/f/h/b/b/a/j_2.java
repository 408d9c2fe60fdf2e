// Ad service stand-in (Google Mobile Ads, shrunk name): not the real SDK, a plain placeholder that
// lets the app's code run. The banner view base: it takes its size in dp and
// reports loaded at once with no content.
package f.h.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.sync.ve0;

public class j_2 extends FrameLayout {
    public String adUnitId;
    public c_2 adListener;
    public f_2 adSize;

    public j_2(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the ad. */
    public void a(e_2 request) {
        ve0.a.post(() -> {
            if (adListener != null) {
                adListener.e();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
