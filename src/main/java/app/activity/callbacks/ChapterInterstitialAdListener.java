/*
 * Listens to a Facebook Audience Network interstitial shown from ChapterActivity. Every callback
 * logs under the tag book, and only dismissal does more than log.
 */
package app.activity.callbacks;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;

public class ChapterInterstitialAdListener implements InterstitialAdListener {
    //<editor-fold desc="Fields">
    public final ChapterActivity activity;

    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ChapterInterstitialAdListener(ChapterActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.i("book", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.i("book", "onInterstitialDismissed");
        // Navigation to the pages screen waits until the user closes the ad, so the activity's
        // pagesIntent must already be built when the ad is shown. When onError fires instead,
        // nothing here starts that screen.
        activity.startActivity(activity.pagesIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the numeric error code is logged, appended directly after the text onError.
        Log.i("book", "onError" + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("book", "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.i("book", "onAdClicked");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.i("book", "onLoggingImpression");

    }
}
