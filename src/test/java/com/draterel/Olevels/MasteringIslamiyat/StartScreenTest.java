/*
 * Starts a fresh app for each test through startApp, and most tests advance the main looper 6 s to
 * get past the loading layout. The tests click views and read the intents Robolectric records
 * through clicked, which takes one intent off that queue per call. Dialog checks go through the
 * activity's shared dialog fields, and the exit test also reads static flags on ApplicationClass.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.app;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.idle;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.denzcoskun.imageslider.ImageSlider;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;
import com.draterel.Olevels.MasteringIslamiyat.util.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.callbacks.ExitClickListener;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Returns the next recorded intent and removes it from Robolectric's queue, or null when the
     * click started nothing.
     */
    static Intent clicked(ParentActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashGivesWayToStartControlsAndInstallOpensTheShownSlidesListing() throws Exception {
        ParentActivity activity = startApp();
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(View.GONE, activity.startLayout.getVisibility());
        idle(6000);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.startLayout.getVisibility());

        ImageSlider slider = activity.findViewById(R.id.image_slider);
        assertEquals(4, slider.slides.size());
        // one slide every 3 s: the third is shown at 6 s
        assertEquals(R.drawable.slide_3, shadowOf(slider.image.getDrawable()).getCreatedFromResId());
        // Index 2 is the position of slide_3, so the install target follows the slide that is
        // shown.
        assertEquals(2, activity.installIndex);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.idcardscanner",
                clicked(activity, R.id.btn_install).getDataString());
        // Three more seconds move the slider to index 3, and the install link changes with it.
        idle(3000);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.currencyscanner",
                clicked(activity, R.id.btn_install).getDataString());
    }

    @Test
    public void startShowsTheInterstitialBeforeTheChaptersAndWithoutOneOpensThemAtOnce() throws Exception {
        ParentActivity activity = startApp();
        idle(6000);
        // The ad is loaded by now because the InterstitialAd stub posts onAdLoaded to the
        // main-looper handler.
        assertNotNull(activity.interstitialAd);
        // With an ad loaded, the click starts nothing at once; the idle then runs the pending
        // work, which clears the ad and starts ChapterActivity.
        assertNull(clicked(activity, R.id.button_start));
        idle(0);
        assertNull(activity.interstitialAd);
        String chapters = ChapterActivity.class.getName();
        assertEquals(chapters, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no interstitial left, a second click opens the chapters straight away.
        assertEquals(chapters, clicked(activity, R.id.button_start).getComponent().getClassName());
    }

    @Test
    public void rateMoreAppsShareAndFeedbackStartTheirIntents() throws Exception {
        ParentActivity activity = startApp();
        idle(6000);
        String pkg = app().getPackageName();
        assertEquals("market://details?id=" + pkg, clicked(activity, R.id.btn_rateus).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                clicked(activity, R.id.btn_moreapps).getDataString());

        // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does.
        Intent share = clicked(activity, R.id.btn_shareapp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.shareSubject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text joins the string, the link and the package name with no separator.
        assertEquals(app().getString(R.string.share) + "http://share.example/app" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent mail = clicked(activity, R.id.btn_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("vnd.android.cursor.item/email", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateUsFallsBackToTheWebListingWhenNoStoreAppTakesIt() throws Exception {
        String web = "http://play.google.com/store/apps/details?id=" + app().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity throw when no registered activity resolves the
        // intent; only the http web listing is registered, so the market intent fails and the app
        // falls back to it.
        shadowOf(app()).checkActivities(true);
        ParentActivity activity = startApp();
        idle(6000);
        assertEquals(web, clicked(activity, R.id.btn_rateus).getDataString());
    }

    @Test
    public void privacyPolicyDialogClosesOnOkAndOpensThePolicyPage() throws Exception {
        ParentActivity activity = startApp();
        idle(6000);
        activity.findViewById(R.id.btn_privacypolicy).performClick();
        AlertDialog dialog = activity.dialog.alertDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Privacy Policy", activity.dialog.c.getText().toString());
        assertTrue(activity.dialog.e.getText().toString().startsWith("Protecting your privacy"));
        activity.dialog.f.performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.btn_privacypolicy).performClick();
        assertEquals("Privacy Policy", activity.dialog.g.getText().toString());
        activity.dialog.g.performClick();
        assertEquals("https://privacy.example/policy", shadowOf(activity).getNextStartedActivity().getDataString());
        // The dialog is read again from the field, since reopening may have built a new one.
        assertFalse(activity.dialog.alertDialog.isShowing());
    }

    /**
     * No idle here, so the exit dialog is checked while the splash is still up.
     */
    @Test
    public void backAsksBeforeExitingAndNoJustClosesTheDialog() throws Exception {
        ParentActivity activity = startApp();
        assertTrue(ApplicationClass.appActive && ApplicationClass.sessionActive);
        activity.onBackPressed();
        AlertDialog dialog = activity.dialog.alertDialog;
        assertTrue(dialog.isShowing());
        assertEquals("DO YOU WANT TO EXIT!", activity.dialog.e.getText().toString());
        assertEquals("YES", activity.dialog.f.getText().toString());
        assertTrue(shadowOf(activity.dialog.f).getOnClickListener() instanceof ExitClickListener);
        activity.dialog.g.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(ApplicationClass.appActive && ApplicationClass.sessionActive);
    }
}
