/*
 * Shows a chapter's key book pages in a swipeable pager. onCreate reads the chapter name and
 * number from the intent, titles the screen from ChapterData.titles, and looks for pages in the
 * local folder named after the chapter with _keybook appended. Stored pages are shown at once.
 * With none stored and a network up, a JSON request is queued and handleMessage advances a
 * progress bar, then rereads the folder and builds the pager when the last page is counted. The
 * page list reaches the pager through the static ChapterData.extraPages.
 */
package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import androidx.viewpager.widget.ViewPager;

import b.a.a.a.f_2;

import com.draterel.Olevels.MasteringIslamiyat.R;
import com.draterel.Olevels.MasteringIslamiyat.util.HackyViewPager;

import app.activity.callbacks.KeybookErrorListener;
import app.activity.callbacks.KeybookPagesResponseListener;
import app.data.book.ChapterData;
import app.data.book.PageImage;
import app.paint.FileLoader;
import app.paint.ServerConfig;
import app.ui.viewer.ExternalPagerAdapter;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class KeybookActivity extends AppCompatActivity implements Handler.Callback {
    public String chapName = "";
    public int chapterNumber = 0;
    public String chapterName = "";
    public ArrayList<String> names;
    public ImageView backBtnImageView;
    public Intent intent = null;
    public ExternalPagerAdapter adapter;
    public ArrayList<PageImage> items;
    public TextView bookName;
    public f_2 dialog;
    public ProgressDialog progressDialog;
    /**
     * currCount counts page messages in the current download and totalCount is the divisor for its
     * progress; currCount returns to 0 when a download ends or fails.
     */
    public int currCount = 0;
    public FileLoader repo;
    public TextView subjectName;
    public ArrayList<PageImage> Olevels;
    public int totalCount = 0;
    public String breadCrumbName = "";
    public String keybookKey;
    public ViewPager viewPager;
    public ThreadPoolExecutor executor;

    @Override
    public boolean handleMessage(Message message) {
        Log.d("book", "handleMessage: Enter in handle massage category -> " + message.obj);
        Log.d("book", "handleMessage: total count inhandle message -> " + totalCount);
        Log.d("book", "handleMessage: currCount -> " + currCount);
        // A page that was not saved (arg1 1) ends the download as a failed request does.
        if (message.arg1 != 0) {
            currCount = 0;
            progressDialog.dismiss();
            Toast.makeText(this, "Internet Connection is week. Please retry again.", Toast.LENGTH_LONG).show();
            return true;
        }
        int i = currCount + 1;
        currCount = i;
        int i2 = totalCount;
        if ((i / i2) * 100 < 100) {
            progressDialog.setProgress((int) (100.0f * i) / i2);
        } else {
            currCount = 0;
            progressDialog.dismiss();
            Log.d("book", "handleMessage: how much time its run ");
            Toast.makeText(this, "Keybook data downloaded successfully", Toast.LENGTH_LONG).show();
            // The folder read here is message.obj exactly as given, with no _keybook suffix added.
            String name = (String) message.obj;
            Log.d("book", "SetUpScreen: name -->" + name);
            Olevels = new ArrayList<>();
            Olevels = new FileLoader(this).loadFromSubjectFolder(name);
            Log.d("book", "SetUpScreen: Olevels List size -> " + Olevels.size());
            // Publishing to ChapterData.extraPages must come before setUpViewPager, since the
            // pager reads its pages from there and not from Olevels.
            ChapterData.extraPages = Olevels;
            Log.d("book", "handleMessage: Viewpager start after downlaoding chapter 1");
            setUpViewPager();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_);
        Bundle bundle = getIntent().getExtras();
        // A missing chap_Number becomes 0, which selects the first entry of ChapterData.titles.
        intent = getIntent();
        subjectName = (TextView) findViewById(R.id.subjectName);
        bookName = (TextView) findViewById(R.id.textBook);
        backBtnImageView = (ImageView) findViewById(R.id.btnback);
        // Tapping the back arrow acts like the system back key; the book title view below does the
        // same.
        backBtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        if (intent != null) {
            chapName = intent.getStringExtra("name");
            chapterNumber = intent.getIntExtra("chap_Number", 0);
            Log.d("book", "onCreate: Name is -> " + chapName);
            Log.d("book", "onCreate: chapter number -> " + chapterNumber);
        }

        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

        // Both core and maximum sizes are twice the processor count and the queue is unbounded: 8
        // cores give a fixed 16 threads, and extra tasks wait.
        executor = new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // chapterNumber indexes ChapterData.titles directly, so it must lie within that array.
        chapterName = ChapterData.titles[chapterNumber];
        subjectName.setText(chapterName);
        Log.d("book", "onCreate: Chap Name -> " + chapterName);
        bookName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //=================================Select Chapter
        String name = chapName;
        int position = chapterNumber;
        Log.d("book", "selectChapter: In Select Chap name is -> " + name);

        Olevels = new ArrayList<>();

        repo = new FileLoader(this);
        // Key book pages live in their own folder, so a name of chp_3 is looked up as
        // chp_3_keybook.
        Olevels = repo.loadFromSubjectFolder(name + "_keybook");
        Log.d("book", "Count Olevels -> :" + Olevels.size());
        if (isNetworkAvailable() && Olevels.size() == 0) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Download in progress!");
            progressDialog.setMessage("Key book data is downloading for the first time only.");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.show();

            // The URL comes from ServerConfig.getChapterUrl with the chapter number, the same
            // helper ChapterActivity uses for its download.
            new KeybookLoadTask().execute(ServerConfig.getChapterUrl(position));
        } else if (!isNetworkAvailable() && Olevels.size() == 0) {
            // Shown non-cancelable when there is no network and nothing is stored; the pager is
            // not set up in this case.
            dialog = new f_2(this, 0, 0, 0, 0, 0, 0.0f, null,null, 0,0,0,0, null);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            ChapterData.extraPages = Olevels;
            setUpViewPager();
        }

    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void setUpViewPager() {
        // The new list is replaced at once by ChapterData.extraPages, so that static field must be
        // set before this runs.
        items = new ArrayList<>();
        items = ChapterData.extraPages;
        Log.d("book", "setViewPagerFragment: Keybook Data size -> " + items.size());
        adapter = new ExternalPagerAdapter(this, R.layout.fragment_image_view, items, chapName);
        // The view with id viewPager must be a HackyViewPager for this cast to pass.
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        try {
            // Starts the pager on the first page with a smooth scroll; any exception is printed
            // rather than thrown.
            viewPager.setCurrentItem(0, true);
            Log.d("book", "onCreateView: Set ViewPager on Adapter page TRUE");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like the ChapterActivity download: the Volley request runs on its own threads, so
     * doInBackground returns before any response and hands back the list object the response
     * listener was given.
     */
    public class KeybookLoadTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<String>[] doInBackground(String... urls) {
            List<String>[] results = new List[1];
            ArrayList<String> orignalpages = new ArrayList<>();
            names = new ArrayList<>();
            Volley.newRequestQueue(KeybookActivity.this).add(new JsonArrayRequest(urls[0], new KeybookPagesResponseListener(KeybookActivity.this, orignalpages), new KeybookErrorListener(KeybookActivity.this)));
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
