/*
 * Load callback for ParentActivity's interstitial. b stores the loaded object in the activity's
 * interstitialAd as an a_2. a logs the l_2 error's b text and sets the field to null.
 */
package app.activity.callbacks;

import android.util.Log;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

import f.h.b.b.a.l_2;
import f.h.b.b.a.x.a_2;
import f.h.b.b.a.x.b_2;

public class ParentInterstitialAdCallback extends b_2 {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ParentInterstitialAdCallback(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void b(Object o) {
        // The cast throws ClassCastException if the loaded object is not an a_2.
        activity.interstitialAd = (a_2) o;
        Log.i("parentActivity", "onAdLoaded");
    }

    @Override
    public void a(l_2 adError) {
        Log.i("parentActivity", adError.b);

        activity.interstitialAd = null;
    }
}
