/*
 * Displays a page image in a zoomable PhotoView. From its save menu item it writes a JPEG snapshot
 * of the btm layout to ServerConfig.storagePath, reports the page through
 * BookPageFragment.activeFragment and closes. The launching intent must carry a path extra, the
 * page's file name without .jpg relative to the app's external downloads directory. It must also
 * carry a no extra holding the page number as decimal text.
 */
package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.draterel.Olevels.MasteringIslamiyat.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.paint.OnPageSavedListener;
import app.paint.ServerConfig;
import app.book.view.BookPageFragment;
import app.book.view.pages.callbacks.MediaScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoView;

public class PaintActivity extends AppCompatActivity {

    public String imagePath;
    public String pageNo;
    public PhotoView photoView;
    public FrameLayout paintLayout;
    public ProgressDialog progressDialog;
    public OnPageSavedListener pagesListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);

        photoView = this.findViewById(R.id.imageView2);

        // getExtras returns null when the intent has no extras, so launching without them throws
        // here.
        imagePath = getIntent().getExtras().getString("path");
        pageNo = getIntent().getExtras().getString("no");
        Log.i("paint path", imagePath);
        File downloadsDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator);
        final Uri uri = Uri.fromFile(new File(downloadsDir + File.separator + imagePath + ".jpg"));
        Log.i("paint uri", uri.toString());

        // Load the page image into the photo view
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photoView);
        this.paintLayout = (FrameLayout) this.findViewById(R.id.paintlayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.svmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_save:
                // The progress dialog is created on the first save and reused afterwards, shown
                // again only when not already visible.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PaintActivity.this);
                    progressDialog.setMessage("Loading data...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                RelativeLayout pageLayout = (RelativeLayout) findViewById(R.id.btm);
                pageLayout.setDrawingCacheEnabled(true);
                pageLayout.buildDrawingCache();
                // The bitmap is the view's cached drawing of btm, so it holds what that layout
                // currently renders.
                Bitmap bm = pageLayout.getDrawingCache();
                String path = imagePath;

                // pageNo must parse as an int; otherwise NumberFormatException leaves this handler
                // with the progress dialog still showing.
                int pgno = Integer.valueOf(pageNo);
                // Example: bookName book and page 7 give book_page_7.jpg; saving the same page
                // again overwrites that file.
                String path1 = ServerConfig.bookName + "_" + "page_" + pgno + ".jpg";
                File file = new File(ServerConfig.storagePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File f = new File(file, path1);
                Log.i("file path save", f.getAbsolutePath());
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(f);
                    // Quality 100 is the highest JPEG setting.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was saved, so the page is neither scanned nor reported and the
                    // screen stays open.
                    progressDialog.dismiss();
                    Toast.makeText(this, "Error while saving", Toast.LENGTH_LONG).show();
                    return true;
                }

                MediaScannerConnection.scanFile(this, new String[]{f.toString()}, null, new MediaScanListener(this));
                // The static BookPageFragment.activeFragment must be set at this point, or the
                // call below throws NullPointerException after the file has already been written.
                pagesListener = BookPageFragment.activeFragment;
                Log.i("path calling interface", path);
                // The reported path is the one this screen was opened with, not the new file name
                // written above.
                pagesListener.onPageSaved(pgno, path);
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }


        return true;
    }


}
