/*
 * Handles a failed Volley request for ChapterActivity's pages by logging the error message,
 * closing the activity's progress dialog and showing a long toast that asks the user to retry.
 */
package app.activity.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ChapterErrorListener implements Response.ErrorListener {
    public final ChapterActivity activity;

    public ChapterErrorListener(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("book", "json api exceptionError: " + volleyError.getMessage());
        // This is the failure path, so without this call the progress dialog would stay on screen
        // after the request fails.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Internet Connection is week. Please retry again.", Toast.LENGTH_LONG).show();

    }
}
