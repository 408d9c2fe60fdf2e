/*
 * Listener for PagesActivity that only logs. c writes the l_2 error's b field under the tag
 * admobAd, e writes an onAdLoaded line, and d and j do nothing. The activity argument is not kept.
 */
package app.activity.callbacks;

import android.util.Log;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PagesActivity;

import f.h.b.b.a.c_2;
import f.h.b.b.a.l_2;

public class PagesAdListener extends c_2 {
    public PagesAdListener(PagesActivity pagesActivity) {
    }

    @Override
    public void d() {
    }

    @Override
    public void c(l_2 error) {
        Log.e("admobAd", "onAdFailedToLoad: " + error.b);
    }

    @Override
    public void j() {
    }

    @Override
    public void e() {
        Log.e("admobAd", "onAdLoaded: ");
    }
}
