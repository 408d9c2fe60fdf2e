/*
 * Callback for ParentActivity's full-screen ad. c clears the activity's interstitialAd once the ad
 * is shown, a opens ChapterActivity when the ad is dismissed, and b does nothing.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.util.Log;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

import f.h.b.b.a.a_2;
import f.h.b.b.a.k_2;

public class ParentFullScreenAdCallback extends k_2 {
    //<editor-fold desc="Fields">
    public final ParentActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ParentFullScreenAdCallback(ParentActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>


    @Override
    public void b(a_2 adError) {
    }

    @Override
    public void c() {
        // Once this runs, the activity holds no ad until another one is loaded into the field.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // ChapterActivity is started here only on dismissal, so if b runs instead, this callback
        // opens nothing.
        activity.startActivity(new Intent(activity, ChapterActivity.class));
    }
}
