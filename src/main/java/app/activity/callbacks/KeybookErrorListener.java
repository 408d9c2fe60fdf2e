package app.activity.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.KeybookActivity;

import f.b.b.n_2;
import f.b.b.r;

public class KeybookErrorListener implements n_2.a_2 {
    public final KeybookActivity activity;

    public KeybookErrorListener(KeybookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r volleyError) {
        Log.d("book", "json api exceptionError: " + volleyError.getMessage());
        // Dismissed here so a failed request does not leave the dialog showing. progressDialog
        // must already exist.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Internet Connection is week. Please retry again.", Toast.LENGTH_LONG).show();

    }
}
