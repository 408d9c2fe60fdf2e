/*
 * Runs the start screen: a four-slide image carousel, a loading view that gives way to the start
 * controls after six seconds, and a set of buttons all routed through one onClick. Start opens
 * ChapterActivity directly unless interstitialAd has been set, in which case that object is handed
 * a ParentFullScreenAdCallback instead. Back presses and the privacy button each build a new
 * dialog whose buttons pass control to listener classes holding this activity. installIndex
 * chooses which of four store pages the install button opens.
 */
package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.denzcoskun.imageslider.ImageSlider;
import com.draterel.Olevels.MasteringIslamiyat.R;

import f.e.a.h.a_2;
import f.h.b.b.a.e_2;

import app.activity.callbacks.ParentInterstitialAdCallback;
import app.activity.callbacks.ParentActivityHolder;
import app.activity.callbacks.ExitClickListener;
import app.activity.callbacks.ParentFullScreenAdCallback;
import app.book.view.pages.callbacks.PrivacyPolicyClickListener;
import app.activity.callbacks.DismissClickListener;

import java.util.ArrayList;

public class ParentActivity extends AppCompatActivity implements View.OnClickListener {

    public f.l.a.e_2 dialog;
    public View startLayout;
    public View startButton;
    public LinearLayout loadingLayout;
    /**
     * Picks the install target in onClick: 0 to 3 each open one store page, and any other value
     * makes the button do nothing. It starts at 0 and is public, so other classes can change it.
     */
    public int installIndex=0;
    /**
     * Read only when start is pressed; while it is null, start goes straight to ChapterActivity.
     */
    public f.h.b.b.a.x.a_2 interstitialAd;

    @Override
    public void onBackPressed() {

        // A new dialog is built on every back press and super.onBackPressed is not called, so back
        // alone does not close this screen; only the YES button is given a listener, an
        // ExitClickListener.
        dialog = new f.l.a.e_2(this, 1);
        dialog.f(R.color.colorPrimary);
        dialog.g.setTextColor(Color.BLACK);
        dialog.f.setTextColor(Color.BLACK);
        dialog.h.setTextColor(Color.BLACK);
        dialog.c.setTextColor(Color.WHITE);
        dialog.c.setVisibility(View.VISIBLE);
        dialog.c.setText("Exit");
        dialog.e.setVisibility(View.VISIBLE);
        dialog.e.setText("DO YOU WANT TO EXIT!");
        dialog.i("YES", new ExitClickListener(this));
        // The second button uses the platform's localized no string and gets a null listener.
        dialog.h(dialog.b.getContext().getString(android.R.string.no),null);
        dialog.g();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        startLayout = findViewById(R.id.layout_start);
        loadingLayout = findViewById(R.id.layoutLoading);
        startButton = findViewById(R.id.button_start);



        e_2.a_2 builder;
        builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);

        // The unit id, a request and a ParentInterstitialAdCallback wrapping this activity are
        // handed over here; interstitialAd is only read later, when start is pressed.
        f.h.b.b.a.x.a_2.a(this, getResources().getString(R.string.admob_intersit_start), adRequest, new ParentInterstitialAdCallback(this));

//Slider start

        ArrayList<a_2> slideModels = new ArrayList<>();
        slideModels.add(new a_2(R.drawable.slide_1, 3));
        slideModels.add(new a_2(R.drawable.slide_2, 3));
        slideModels.add(new a_2(R.drawable.slide_3, 3));
        slideModels.add(new a_2(R.drawable.slide_4, 3));

        ImageSlider imageSlider = findViewById(R.id.image_slider);
        imageSlider.setImageList(slideModels);
        // Slide changes are reported to a ParentActivityHolder wrapping this activity.
        imageSlider.setItemChangeListener(new ParentActivityHolder(this));


        //Slider end

        startButton.setOnClickListener(this);

        findViewById(R.id.btn_rateus).setOnClickListener(this);
        findViewById(R.id.btn_moreapps).setOnClickListener(this);
        findViewById(R.id.btn_shareapp).setOnClickListener(this);
        findViewById(R.id.btn_feedback).setOnClickListener(this);
        findViewById(R.id.btn_privacypolicy).setOnClickListener(this);
        findViewById(R.id.btn_install).setOnClickListener(this);

        // The Handler is made on the main thread, so the runnable runs there; after 6000 ms it
        // reveals the start controls without checking anything else.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        }, 6000);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_install:
                // There is no default case, so an installIndex outside 0 to 3 falls through to the
                // outer break.
                switch (installIndex){
                    case 0:
                        String url = "https://play.google.com/store/apps/details?id=com.example.scientificcalculator";
                        openUrl(url);
                        break;
                    case 1:
                        String url1 = "https://play.google.com/store/apps/details?id=com.example.citizencalculator";
                        openUrl(url1);
                        break;
                    case 2:
                        String url2 = "https://play.google.com/store/apps/details?id=com.example.idcardscanner";
                        openUrl(url2);
                        break;
                    case 3:
                        String url3 = "https://play.google.com/store/apps/details?id=com.example.currencyscanner";
                        openUrl(url3);
                        break;
                }
                break;
            case R.id.button_start:
                    // interstitialAd is checked at click time, so a click before it is set opens
                    // ChapterActivity with no ad.
                    if (interstitialAd != null) {

                    // On this branch nothing here starts ChapterActivity.
                    interstitialAd.d(this);
                    interstitialAd.b(new ParentFullScreenAdCallback(this));

                } else {

                        startActivity(new Intent(ParentActivity.this, ChapterActivity.class));


                }
                break;
            case R.id.btn_feedback:
                try {
                    // Targets email apps through a chooser with a fixed recipient and the
                    // shareSubject string; if starting it throws ActivityNotFoundException, the
                    // developer's store page is opened with ACTION_VIEW instead.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("vnd.android.cursor.item/email");
                    String to[] = {"feedback@mail.example"};
                    intent.putExtra(Intent.EXTRA_EMAIL, to);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shareSubject));
                    String title = "Send mail using...";
                    Intent chooser = Intent.createChooser(intent, title);
                    startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }


                break;
            case R.id.btn_rateus:
                try {
                    // The market: scheme needs an installed store app; when nothing handles it,
                    // the ActivityNotFoundException falls back to the same listing over http.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                break;
            case R.id.btn_privacypolicy:
                // Builds a new dialog on each press, replacing the earlier dialog reference; OK
                // goes to DismissClickListener, and the second button, labelled Privacy Policy,
                // goes to PrivacyPolicyClickListener.
                dialog = new f.l.a.e_2(this, 1);
                dialog.f(R.color.colorPrimary);
                dialog.c.setTextColor(Color.WHITE);
                dialog.f.setTextColor(Color.BLACK);
                dialog.g.setTextColor(Color.BLACK);
                dialog.h.setTextColor(Color.BLACK);
                dialog.c.setVisibility(View.VISIBLE);
                dialog.c.setText("Privacy Policy");
                dialog.e.setVisibility(View.VISIBLE);
                dialog.e.setText("Protecting your privacy is our main concern. We have adopted feasible privacy policy. Your personal information and data will not be shared and disclosed to third parties and other organization. We only collect your personal information to access your app's preferences and habits, which eventually help us to further improve the user experience. We have fostered significant security measures, which prevents unauthorized or unlawful access to or accidental loss of or destruction or damage to your information.");

                dialog.i("OK", new DismissClickListener(this));
                dialog.h("Privacy Policy", new PrivacyPolicyClickListener(this));
                dialog.g();
                break;
            case R.id.btn_shareapp:

                // The package name is appended to a fixed prefix to form the link placed in the
                // shared text.
                String  appLink= "http://share.example/app"+ getPackageName();

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareSub = getResources().getString(R.string.shareSubject);
                // The body is the share string followed directly by the link, and the chooser
                // offers every app that accepts plain text.
                String shareBody = getResources().getString(R.string.share) + appLink;
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Shearing Option"));

                break;
            case R.id.btn_moreapps:

                try {
                    // Opens the developer's store page with ACTION_VIEW.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }
        }
    }
    public final void openUrl(String url1) {
        // No ActivityNotFoundException handling here, unlike the rate and more-apps cases, so on a
        // device with nothing to view the URL startActivity throws.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url1));
        startActivity(intent);
    }

}
