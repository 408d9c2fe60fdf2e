/*
 * Shows a chapter's page images in a swipeable pager under a banner sized from the screen, and
 * lets the user open the current page in a paint screen. onCreate reads the book name, resume flag
 * and chapter/page bundle from the launching intent. It then binds the shared ChapterData.pages
 * list to a FilePagerAdapter backed by a per-book folder under the app's external downloads
 * directory, and tracks the shown page in currentIndex as the pager scrolls. onPageSaved is the
 * OnPageSavedListener callback, also exposed through the static pagesListener; it renames a list
 * entry and refreshes the pager. onDestroy stores the last page and chapter in default shared
 * preferences.
 */
package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewpager.widget.ViewPager;

import com.draterel.Olevels.MasteringIslamiyat.R;
import com.draterel.Olevels.MasteringIslamiyat.util.ApplicationClass;
import com.draterel.Olevels.MasteringIslamiyat.util.HackyViewPager;


import f.h.b.b.a.e_2;
import f.h.b.b.a.f_2;
import f.h.b.b.a.h_2;
import f.h.b.b.a.j_2;
import app.paint.PaintFragment;
import app.paint.OnPageSavedListener;
import app.activity.callbacks.PagesAdListener;
import app.ui.viewer.FilePagerAdapter;
import app.data.book.ChapterData;
import app.data.book.PageImage;

import java.io.File;
import java.util.ArrayList;

public class PagesActivity extends AppCompatActivity implements OnPageSavedListener {

    /**
     * Static, so it outlives any one instance; set in onCreate and cleared in onDestroy only while
     * it still refers to the instance being destroyed.
     */
    public static OnPageSavedListener pagesListener;
    public TextView paintButton;
    public ViewPager viewPager;
    public TextView subjectNameView;
    public ImageView backButton;
    public ArrayList<PageImage> imageList;
    public FilePagerAdapter pagesAdapter;
    public File pagesDir;
    /**
     * Index into imageList of the page the paint button opens; seeded from pageNumber in onCreate,
     * then overwritten by every onPageScrolled call.
     */
    public int currentIndex;
    public String bookName = "";
    /**
     * When true the pager opens at pageNumber; when false it opens at item 0, whatever pageNumber
     * holds.
     */
    public boolean isResume = false;
    public Bundle bundle = null;
    public int chapNumber = 0;
    public int pageNumber = 0;
    public String chapterTitle = "";
    public FrameLayout adContainer;
 
     @Override
    public void onPageSaved(int position, String path) {
        Log.d("book", "path in interface => Position -> " + position+" Path -> " +path);
        PageImage temp=imageList.get(position);
        temp.name = path;
        imageList.set(position,temp);
        pagesAdapter.notifyDataSetChanged();


    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated entirely and super.onBackPressed is not called here, so
        // whether the screen closes or a PaintFragment is popped is up to BackPressHandler.
        BackPressHandler.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_viewpager_activity);
        Log.d("backpress", "onCreate: Boolean value of Ad is -> "+ ApplicationClass.adFlag);
        Log.d("booking", "onCreate: rewarded boolean value ->  "+ ApplicationClass.rewardedFlag);
        /// Admob Banner
        adContainer = findViewById(R.id.adView1);
        // The banner view gets its unit id and a PagesAdListener and is placed in the adView1
        // container now, but is sized and loaded only after the size below is computed.
        j_2 adView = new h_2(this);
        adView.setAdUnitId(getString(R.string.admob_banner_pages));

        adView.setAdListener(new PagesAdListener(this));
        adContainer.addView(adView);

        e_2.a_2 builder=new e_2.a_2();

        e_2 adRequest= new e_2(builder);


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int)(widthPixels / density);
        f_2 adSizeX;

        // Banner height is derived from the screen size in dp; -1 when it cannot be read
        Context con = getApplicationContext();
        if (con == null) {
            con = this;
        }
        Resources resources = con.getResources();
        int val;
        if (resources != null) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            if (dm != null) {
                Configuration config = resources.getConfiguration();
                if (config != null) {

                    int currentOrientation = config.orientation;
                    if (currentOrientation == currentOrientation) {
                        // Example: 2340 px at density 2.75 gives round(850.9) = 851 dp.
                        val = Math.round(dm.heightPixels / dm.density);
                    }
                    else {
                        val =  Math.round(dm.widthPixels / dm.density);
                    }
                } else {
                    val = -1;
                }
            } else {
                val = -1;
            }
        } else {
            val = -1;
        }
        // When val is -1, f_2.i is used as the size and none of the width bands below apply.
        if (val == -1) {
            adSizeX=f_2.i;
        } else {
            // The banner may take at most 15% of val and never more than 90 dp: val 851 gives
            // min(90, 128) = 90.
            int maxHeight = Math.min(90, Math.round(val * 0.15f));
            int adHeightAccordingToAdWidth;

            // Width bands scale a base height by adWidth over a base width (728, 468 or 320), with
            // fixed heights in the gaps between bands. For adWidth 411: round(50 * 411 / 320) =
            // round(64.2) = 64; for 700: round(90 * 700 / 728) = 87.
            if (adWidth > 655) {
                adHeightAccordingToAdWidth = Math.round(90 * (adWidth / 728f));
            } else if (adWidth > 632) {
                adHeightAccordingToAdWidth = 81;
            } else if (adWidth > 526) {
                adHeightAccordingToAdWidth = Math.round(60 * (adWidth / 468f));
            } else if (adWidth > 432) {
                adHeightAccordingToAdWidth = 68;
            } else {
                adHeightAccordingToAdWidth = Math.round(50 * (adWidth / 320f));
            }
            // Clamps to maxHeight, then raises to at least 50, so the floor wins when the cap is
            // small. 64 stays 64 under a cap of 90, and 99 drops to 90. With val 300 the cap is
            // 45, yet the result is 50.
            adHeightAccordingToAdWidth = Math.max(Math.min(adHeightAccordingToAdWidth, maxHeight), 50);

            adSizeX = new f_2(adWidth, adHeightAccordingToAdWidth);
        }
        adSizeX.n = true;

        adView.setAdSize(adSizeX);
        adView.a(adRequest);


        // Missing extras leave isResume false and bundle null; a missing name extra makes bookName
        // null, since getStringExtra returns null for an absent key.
        Intent intent = getIntent();
        if (intent != null) {
            bookName = intent.getStringExtra("name");
            isResume = intent.getBooleanExtra("isresume", false);
            bundle = intent.getBundleExtra("bundle");

        }
        Log.d("book", "onCreate: OnResume value -> " + isResume);

        if (bundle != null) {
            // getInt yields 0 when chapNum is absent, so chapter 0 is the default.
            chapNumber = bundle.getInt("chapNum");

            Log.d("book", "onCreate: chap number in fragment -> " + chapNumber);
        }
        // A bundle without a page number (a card tap), or no bundle, opens at the chapter's start
        // page, and the title falls back to the book name. A given page number, 0 included, is
        // used as is.
        if (bundle != null && bundle.containsKey("pageNum")) {
            pageNumber = bundle.getInt("pageNum");
            Log.d("book", "onCreate: page number in fragment -> " + pageNumber);

        } else {
            pageNumber = ChapterData.getStartPage(chapNumber);
            chapterTitle = bookName;
        }
        Log.d("book", "onCreate: Fragment page and chap number outer side -> " + chapterTitle + " AND " + pageNumber);

        Log.d("book", "onCreate: IsResume Value is -> " + isResume);
        // The static field points at the most recently created instance until it is destroyed.
        this.pagesListener = this;

        paintButton = findViewById(R.id.paint);
        subjectNameView = findViewById(R.id.subjectName);
        backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageList = new ArrayList<>();
        // imageList now refers to the ChapterData.pages object itself, not a copy; the list
        // created on the line above is dropped.
        imageList = ChapterData.pages;

        Log.d("book", "onCreateView: Image List size in ViewPager -> " + imageList.size());

        // Per-book folder inside the app's external downloads directory; the paint button rebuilds
        // this same path.
        pagesDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + bookName);
        if (!pagesDir.exists()) {
            pagesDir.mkdirs();
        }

        pagesAdapter = new FilePagerAdapter(this, R.layout.fragment_image_view, imageList, pagesDir, bookName);

        // The cast is outside the try below, so the layout's viewPager view must be a
        // HackyViewPager or onCreate throws ClassCastException.
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);



        // Exceptions from attaching the adapter or moving to the first page are printed and
        // ignored, and onCreate carries on.
        try {
            viewPager.setAdapter(pagesAdapter);
            // currentIndex gets pageNumber even when isResume is false and the pager shows item 0;
            // it keeps that value until onPageScrolled replaces it.
            this.currentIndex = pageNumber;
            Log.d("book", "  current page -> " + pageNumber);
            if (isResume) {
                viewPager.setCurrentItem(pageNumber, true);

            } else {

                viewPager.setCurrentItem(0, true);

            }
            Log.d("book", "onCreateView: Set ViewPager on Adapter page TRUE");
        } catch (Exception e) {
            e.printStackTrace();

        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int point, float v, int i1) {

                try {
                    // The title comes from the chapter, not the page, so it is the same for every
                    // page. A chapNumber outside titles throws, and the catch then also skips the
                    // currentIndex update.
                    chapterTitle = ChapterData.titles[chapNumber];

                    // point is the position of the first page currently displayed, so mid-swipe it
                    // can still be the page being left.
                    currentIndex = point;
                    Log.d("book", " point -> " + point);

                    subjectNameView.setText(chapterTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Rebuilds the per-book folder path and appends the current entry's name plus
                    // .jpg; that name is whatever onPageSaved last stored for the entry, if it
                    // stored anything.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + bookName);
                    String chapterName = imageList.get(currentIndex).name;
                    file = new File(file + File.separator + chapterName + ".jpg");
                    Log.d("book", "onOptionsItemSelected: File Path chapter name -> "+chapterName);

                    Uri uri = Uri.fromFile(file);
                    Log.i("paint uri", uri.toString());
                    // Decoding through the content resolver throws if the file is missing. That
                    // and any other failure here, including a bad currentIndex, is swallowed by
                    // the empty catch, and no paint screen opens.
                    final Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    PaintFragment fragment = PaintFragment.newInstance(bitmap, currentIndex, chapterName, bookName);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment replaces the container's contents and goes on the back stack,
                    // so popping the stack returns to the pager.
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();

                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // Inside try so a failure here cannot stop the listener cleanup below; the last shown
            // item and the chapter go under the keys pageNumber and chapNumber.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);


            int posi = viewPager.getCurrentItem();
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("pageNumber", posi).apply();
            prefs.edit().putInt("chapNumber", chapNumber).apply();


        } catch (Exception e) {
        }

        // Compared by identity, so a newer instance registered before this one is destroyed keeps
        // its registration.
        if (pagesListener == this) {
            pagesListener = null;
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
