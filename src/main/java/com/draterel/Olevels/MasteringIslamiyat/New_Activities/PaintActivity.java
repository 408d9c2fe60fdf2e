package com.draterel.Olevels.MasteringIslamiyat.New_Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.draterel.Olevels.MasteringIslamiyat.R;

import f.d.a.h_2;
import f.d.a.h_2$a;
import f.d.a.i_2;
import f.d.a.m.u.k_2;
import f.d.a.m.w.c.l_2;
import f.d.a.m.w.c.q;
import f.d.a.s.j_2;

import app.paint.OnPageSavedListener;
import app.paint.ServerConfig;
import app.book.view.BookPageFragment;
import app.book.view.pages.callbacks.MediaScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import uk.co.senab.photoview.PhotoView;

public class PaintActivity extends  m.a.a.a.a_2 {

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

        // Both "path" and "no" extras are required. Without extras getExtras() returns null and
        // this line throws.
        imagePath = getIntent().getExtras().getString("path");
        pageNo = getIntent().getExtras().getString("no");
        Log.i("paint path", imagePath);
        File downloadsDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator);
        // The page is read from the root of app-specific Downloads as <path>.jpg.
        final Uri uri = Uri.fromFile(new File(downloadsDir + File.separator + imagePath + ".jpg"));
        Log.i("paint uri", uri.toString());

        // Load the page image into the photo view
        i_2 requestManager = f.d.a.b_2.b(this).h.c(this);
        h_2 requestBuilder = (h_2) ((h_2) new h_2<>(requestManager.b, requestManager, Drawable.class, requestManager.c).v(uri).d(k_2.a)).l(true);
        PhotoView targetView = this.photoView;
        j_2.a();
        Objects.requireNonNull(targetView, "Argument must not be null");
        f.d.a.q.a_2 requestOptions;
        // The scale type of the target view picks the options to apply, but only when bit 2048 is
        // not already set in requestBuilder.a.
        if (!f.d.a.q.a_2.e(requestBuilder.a, 2048) && requestBuilder.n && targetView.getScaleType() != null) {
            switch (h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[targetView.getScaleType().ordinal()]) {
                case 1:
                    requestOptions = requestBuilder.clone().f(l_2.c, new f.d.a.m.w.c.i_2());
                    break;
                case 2:
                    requestOptions = requestBuilder.clone().f(l_2.b, new f.d.a.m.w.c.j_2());
                    requestOptions.I = true;
                    break;
                case 3:
                case 4:
                case 5:
                    requestOptions = requestBuilder.clone().f(l_2.a, new q());
                    requestOptions.I = true;
                    break;
                case 6:
                    requestOptions = requestBuilder.clone().f(l_2.b, new f.d.a.m.w.c.j_2());
                    requestOptions.I = true;
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        Class transcodeClass = requestBuilder.M;
        f.d.a.q.j.e_2 viewTarget;
        // Only Bitmap or Drawable results can be shown in the view; any other transcode class
        // fails fast.
        if (Bitmap.class.equals(transcodeClass)) {
            viewTarget = new f.d.a.q.j.b_2(targetView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new f.d.a.q.j.d_2(targetView);
        }
        requestBuilder.u(viewTarget, null, requestOptions, f.d.a.s.e_2.a);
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
                // One progress dialog is reused across saves and is shown again if it was hidden.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PaintActivity.this);
                    progressDialog.setMessage("Loading data...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // The saved image is whatever the R.id.btm layout currently draws, captured from
                // its drawing cache.
                RelativeLayout z = (RelativeLayout) findViewById(R.id.btm);
                z.setDrawingCacheEnabled(true);
                z.buildDrawingCache();
                Bitmap bm = z.getDrawingCache();
                String path = imagePath;

                // pageNo must be a decimal integer, otherwise NumberFormatException ends the save
                // here.
                int pgno = Integer.valueOf(pageNo);
                // Output is named <bookName>_page_<n>.jpg, e.g. page 7 becomes
                // <bookName>_page_7.jpg, at JPEG quality 100.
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
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If writing fails, the scan and the callback below still run.
                MediaScannerConnection.scanFile(this, new String[]{f.toString()}, null, new MediaScanListener(this));
                pagesListener = BookPageFragment.activeFragment;
                Log.i("path calling interface", path);
                // The listener gets the original image path, not the saved file, and pgno is used
                // as the list position. activeFragment must be set before saving.
                pagesListener.onPageSaved(pgno, path);
                Uri imageKey = Uri.parse(f.getAbsolutePath());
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
