/*
 * Downloads one page image on a worker thread, decodes it, saves it as a JPEG in a category
 * subfolder of the app's downloads directory, then reports to the handler. The message's what
 * field is the page index and its obj is the category; arg1 is 1 when the page was not saved and 0
 * otherwise.
 */
package app.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader implements Runnable {

    public int index;
    public Handler handler;
    public String imageUrl;
    public Context context;
    public String category = "";

    public ImageDownloader(int index, String imageUrl,Handler handler,String category,Context context) {
        this.index=index;
        this.handler=handler;
        this.imageUrl=imageUrl;
        this.category=category;
        this.context=context;
        Log.d("book","LongThread: Category Name -> "+category);
        Log.d("book","LongThread: Image URL Name -> "+imageUrl);
    }



    /**
     * If decodeStream returns null, saveBitmap throws on bitmap.compress and the catch below
     * leaves bitmap null, so null is the only failure signal run sees.
     */
    public final Bitmap fetchBitmap(String imgUrl) {
        URL url;
        Bitmap bitmap = null;

        try {
            url = new URL(imgUrl);
            try (InputStream in = url.openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // null is returned when the page was not saved.
            bitmap = saveBitmap(bitmap, index) == null ? null : bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    /**
     * Writes <downloads>/<category>/<bookName>_page_<index>.jpg at quality 100, creating the
     * folder first and overwriting any file of that name. Returns the file path as a Uri, or null
     * on an I/O error.
     */
    public Uri saveBitmap(Bitmap bitmap, int index) {
        String fileName = ServerConfig.bookName+"_page_" + index + ".jpg";
        File photoFile = null;
        File directory=new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),""+File.separator+category);
        if(!directory.exists())
            directory.mkdirs();
        photoFile=new File(directory,fileName);
        Log.d("book", " file path "+photoFile.getAbsolutePath());

        try {
            FileOutputStream fos = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.parse(photoFile.getAbsolutePath());
    }

    @Override
    public void run() {
        Log.d("book","Starting Thread : "+index);
        try
        {
            // A null bitmap means the page was not downloaded, decoded or saved.
            if (fetchBitmap(imageUrl.replaceAll(" ","%20")) == null) {
                throw new IOException("Page not downloaded: " + imageUrl);
            }
            String _category=category;
            final Message message =handler.obtainMessage(index, "Thread Completed");
            message.obj=_category;
            message.sendToTarget();
            Log.d("book","Thread Completed "+index);
        }
        catch (OutOfMemoryError | Exception e)
        {
            // A page that was not saved is reported with arg1 set to 1.
            handler.obtainMessage(index, 1, 0, category).sendToTarget();
        }
    }
}
