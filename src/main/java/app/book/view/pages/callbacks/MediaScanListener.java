/*
 * Scan-completion callback for MediaScannerConnection: when the scan of a saved file finishes, it
 * only logs the scanned path and the content uri given back, under the ExternalStorage tag.
 */
package app.book.view.pages.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PaintActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    //<editor-fold desc="Fields">
    public final PaintActivity activity;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public MediaScanListener(PaintActivity activity) {
        this.activity = activity;
    }
    //</editor-fold>

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
