/*
 * Lists the textbook chapters in a fragment and, when one is picked, opens PagesActivity on that
 * chapter's pages. Pages are read from a local folder named chp_1 to chp_14. If none are stored
 * and a network is up, a JSON request is queued and handleMessage advances a horizontal progress
 * bar until every page is counted, then rereads the folder. Loaded pages reach PagesActivity
 * through the static ChapterData.pages, while the chapter number and resume flag travel in intent
 * extras. A resume menu item reopens the chapter and page saved in default shared preferences.
 */
package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import b.a.a.a.f_2;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.book.view.ChapterFragment;
import app.activity.callbacks.ChapterErrorListener;
import app.activity.callbacks.ChapterInterstitialAdListener;
import app.activity.callbacks.ChapterNativeAdListener;
import app.activity.callbacks.ChapterPagesResponseListener;
import app.data.book.ChapterData;
import app.data.book.ChapterItem;
import app.data.book.PageImage;
import app.paint.FileLoader;
import app.paint.ServerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ChapterActivity extends AppCompatActivity implements Handler.Callback {
    public ArrayList<ChapterItem> Olevels;
    public Context context;
    public f_2 offlineDialog;
    public ProgressDialog progressDialog;
    public Intent pagesIntent;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitalAdlistner;
    public ThreadPoolExecutor executor;
    public LinearLayout nativeAdContainer;
    public LinearLayout adView;
    public String resumeName;
    /**
     * Extras for PagesActivity: chapNum, plus pageNum when resuming. It stays null until a chapter
     * is chosen or resumed, and gotoPagesActivity passes it as it is.
     */
    public Bundle chapterBundle = null;
    public ArrayList<PageImage> chapters;
    public final FragmentManager fragmentManager = getFragmentManager();
    public ArrayList<String> chapterNames;
    public ChapterFragment fragment;
    public FragmentTransaction fragmentTransaction;
    public FileLoader chapterRepository;
    /**
     * totalCount is the divisor for download progress and currentCount the number of page messages
     * handled so far; currentCount goes back to 0 when a download ends or fails.
     */
    public int totalCount = 0;
    public int currentCount = 0;
    public String currChapName = "";
    public int chapPosition = 0;
    public String breadCrumbName = "";

    /**
     * Only the name, resume flag and bundle go in the intent; the page list must already be in
     * ChapterData.pages, which each caller here sets first.
     */
    public final void gotoPagesActivity(String name, boolean resume) {
        Log.d("book", "setViewPagerFragment: run viewpager");
        pagesIntent = new Intent(this, PagesActivity.class);
        pagesIntent.putExtra("name", name);
        pagesIntent.putExtra("isresume", resume);
        pagesIntent.putExtra("bundle", chapterBundle);
        startActivity(pagesIntent);
    }

    @Override
    public boolean handleMessage(Message message) {
        Log.d("book", "handleMessage: Enter in handle massage category -> " + message.obj);
        Log.d("book", "handleMessage: total count inhandle message -> " + totalCount);
        Log.d("book", "handleMessage: currCount -> " + currentCount);
        // A page that was not saved (arg1 1) ends the download as a failed request does.
        if (message.arg1 != 0) {
            currentCount = 0;
            progressDialog.dismiss();
            Toast.makeText(this, "Internet Connection is week. Please retry again.", Toast.LENGTH_LONG).show();
            return true;
        }
        int i = currentCount + 1;
        currentCount = i;
        int i2 = totalCount;
        // Integer division keeps i / i2 at 0 until every page is counted, so only the last message
        // fails this test. With totalCount 4, messages 1 to 3 set progress 25, 50 and 75, and
        // message 4 gives 1 * 100 = 100, which finishes.
        if ((i / i2) * 100 < 100) {
            // Multiplying by 100.0f before dividing keeps the fraction; plain int i / i2 would
            // give 0 here.
            progressDialog.setProgress((int) (100.0f * i) / i2);
        } else {
            currentCount = 0;
            progressDialog.dismiss();
            Log.d("book", "handleMessage: how much time its run ");
            // message.obj must be the chapter folder name; the pages are read back from that
            // folder rather than taken from the download.
            String chapterName = (String) message.obj;
            chapters = new ArrayList<>();
            chapters = new FileLoader(this).loadFromSubjectFolder(chapterName);
            ChapterData.pages = chapters;

            Log.d("book", "handleMessage: Viewpager start after downlaoding chapter 1");
            gotoPagesActivity(chapterName, false);
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        BackPressHandler.handleBackPress();
    }

    /**
     * Click handler for a chapter card; the view's tag must hold the chapter position as an
     * Integer.
     */
    public void onClickCardView(View view) {
        chapPosition = ((Integer) view.getTag()).intValue();
        Log.d("book", "onClickCardView: Clickesd Postion is -> " + chapPosition);
        Log.d("book", "onClickCardView: ");
        chapterBundle = new Bundle();
        chapterBundle.putInt("chapNum", chapPosition);
        // Chapter position to chapter data name
        if (chapPosition == 0) {
            currChapName = "chp_1";
        } else if (chapPosition == 1) {
            currChapName = "chp_2";
        } else if (chapPosition == 2) {
            currChapName = "chp_3";
        } else if (chapPosition == 3) {
            currChapName = "chp_4";
        } else if (chapPosition == 4) {
            currChapName = "chp_5";
        } else if (chapPosition == 5) {
            currChapName = "chp_6";
        } else if (chapPosition == 6) {
            currChapName = "chp_7";
        } else if (chapPosition == 7) {
            currChapName = "chp_8";
        } else if (chapPosition == 8) {
            currChapName = "chp_9";
        } else if (chapPosition == 9) {
            currChapName = "chp_10";
        } else if (chapPosition == 10) {
            currChapName = "chp_11";
        } else if (chapPosition == 11) {
            currChapName = "chp_12";
        } else if (chapPosition == 12) {
            currChapName = "chp_13";
        } else if (chapPosition == 13) {
            currChapName = "chp_14";
        }
        // Position n maps to folder chp_(n+1), so position 4 gives chp_5; a position outside 0 to
        // 13 leaves currChapName as it was, initially empty.
        String name = currChapName;
        chapters = new ArrayList<>();
        chapterRepository = new FileLoader(this);
        chapters = chapterRepository.loadFromSubjectFolder(name);
        Log.d("book", "Count:" + chapters.size());
        // Three cases: no stored pages with a network starts a download, no stored pages without
        // one shows a non-cancelable dialog, and any stored pages open at once with no network
        // check.
        if (isNetworkAvailable() && chapters.size() == 0) {
            // A fresh dialog replaces the indeterminate one made in onCreate, so the percentages
            // from handleMessage show as a filling bar.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Download in progress!");
            progressDialog.setMessage("Textbook data is downloading for the first time only.");
            progressDialog.setIndeterminate(false);
            // A horizontal bar. A max of 100 matches the percentages computed in handleMessage.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.show();
            // The position, not the folder name, selects the server URL.
            new ChapterLoadTask().execute(ServerConfig.getChapterUrl(chapPosition));
        } else if (!isNetworkAvailable() && chapters.size() == 0) {
            offlineDialog = new f_2(this, 0, 0, 0, 0, 0, 0.0f, null,null, 0,0,0,0, null);
            offlineDialog.setCancelable(false);
            offlineDialog.show();
        } else {
            ChapterData.pages = chapters;
            gotoPagesActivity(name, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.draterel.Olevels.MasteringIslamiyat.R.layout.main_menu);
        Log.d("book", "onCreate: Value of name - > " + currChapName);
        context = this;

        // Both ads start loading as soon as the screen is created; their listeners are given this
        // activity.
        nativeAd = new NativeAd(this, getResources().getString(com.draterel.Olevels.MasteringIslamiyat.R.string.fb_native));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new ChapterNativeAdListener(this)).build());

        interstitialAd = new InterstitialAd(this, getResources().getString(com.draterel.Olevels.MasteringIslamiyat.R.string.fb_int_chapter));

        interstitalAdlistner = new ChapterInterstitialAdListener(this);

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitalAdlistner).build());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Olevels = new ArrayList<>();
        Log.i("valuecreate", "hhhh");
        fragment = new ChapterFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(com.draterel.Olevels.MasteringIslamiyat.R.id.container, fragment);
        // commitAllowingStateLoss lets the fragment swap go through even after state was saved, at
        // the cost of the swap being lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
        // This indeterminate, non-cancelable dialog is only a default; onClickCardView builds its
        // own before a download.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Download in progress!");
        progressDialog.setMessage("Textbook data is downloading for the first time only.");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are both twice the processor count, so 4 cores give a fixed 8
        // threads; the queue is unbounded, so extra tasks wait instead of being rejected.
        executor = new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.draterel.Olevels.MasteringIslamiyat.R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back, resume reopens the saved chapter, and any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case com.draterel.Olevels.MasteringIslamiyat.R.id.menu_resume:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // Missing preferences default to chapter 0 and page 0, so resuming before anything
                // is saved opens chp_1 at page 0.
                int chapNumber = prefs.getInt("chapNumber", 0);
                int pageNum = prefs.getInt("pageNumber", 0);
                Log.d("book", "getPrefsData: Page and Chap Number -> " + pageNum + " - " + chapNumber);
                // Any exception in this block is printed and swallowed; the menu item still counts
                // as handled.
                try {
                    Log.d("book", "Chap Number in on resume -> " + chapNumber + "  Page number -> " + pageNum);
                    chapterBundle = new Bundle();
                    chapterBundle.putInt("chapNum", chapNumber);
                    chapterBundle.putInt("pageNum", pageNum);
                    // The folder name is chosen from the saved chapter, which becomes the current
                    // position.
                    chapPosition = chapNumber;
                    if (chapPosition == 0) {
                        currChapName = "chp_1";
                    } else if (chapPosition == 1) {
                        currChapName = "chp_2";
                    } else if (chapPosition == 2) {
                        currChapName = "chp_3";
                    } else if (chapPosition == 3) {
                        currChapName = "chp_4";
                    } else if (chapPosition == 4) {
                        currChapName = "chp_5";
                    } else if (chapPosition == 5) {
                        currChapName = "chp_6";
                    } else if (chapPosition == 6) {
                        currChapName = "chp_7";
                    } else if (chapPosition == 7) {
                        currChapName = "chp_8";
                    } else if (chapPosition == 8) {
                        currChapName = "chp_9";
                    } else if (chapPosition == 9) {
                        currChapName = "chp_10";
                    } else if (chapPosition == 10) {
                        currChapName = "chp_11";
                    } else if (chapPosition == 11) {
                        currChapName = "chp_12";
                    } else if (chapPosition == 12) {
                        currChapName = "chp_13";
                    } else if (chapPosition == 13) {
                        currChapName = "chp_14";
                    }
                    resumeChapter(currChapName, true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A null result means there is no active network.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Unlike onClickCardView, this reads only the local folder and never downloads, so a chapter
     * with no stored pages opens with an empty ChapterData.pages.
     */
    public final void resumeChapter(String LoadName, boolean resumestate) {
        FileLoader loader = new FileLoader(this);
        chapters = new ArrayList<>();
        chapters = loader.loadFromSubjectFolder(LoadName);
        Log.d("book", "resumeState: size in Resume list -> " + chapters.size());
        ChapterData.pages = chapters;
        gotoPagesActivity(LoadName, resumestate);
    }

    /**
     * Queues the chapter's JSON array request on a new Volley request queue. Volley runs the
     * request on its own threads, so doInBackground returns before any response and hands back the
     * same list object the response listener was given.
     */
    public class ChapterLoadTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<String>[] doInBackground(String... urls) {
            List<String>[] results = new List[1];
            ArrayList<String> orignalpages = new ArrayList<>();
            chapterNames = new ArrayList<>();
            Volley.newRequestQueue(ChapterActivity.this).add(new JsonArrayRequest(urls[0], new ChapterPagesResponseListener(ChapterActivity.this, orignalpages), new ChapterErrorListener(ChapterActivity.this)));
            Log.d("book", "json loaded list" + orignalpages.size());
            results[0] = orignalpages;
            return results;
        }

        @Override
        public void onPostExecute(List<String>[] list) {
            super.onPostExecute(list);
        }
    }
}
