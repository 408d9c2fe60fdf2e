/*
 * Handles the JSON array of chapter pages returned to ChapterActivity. For each object it stores
 * the category in resumeName and appends page_file_path to both the shared pagePaths list and the
 * activity's chapterNames. If any paths have arrived, it sets totalCount and queues one
 * ImageDownloader per chapterNames entry on the activity's executor. Every exception is caught and
 * logged, so a malformed response leaves the lists partly filled and nothing is rethrown.
 */
package app.activity.callbacks;

import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.paint.ImageDownloader;
import com.android.volley.Response;

public class ChapterPagesResponseListener implements Response.Listener<JSONArray> {

    //<editor-fold desc="Fields">
    public final ChapterActivity activity;
    public final ArrayList pagePaths;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public ChapterPagesResponseListener(ChapterActivity activity, ArrayList pagePaths) {
        this.activity = activity;
        this.pagePaths = pagePaths;
    }
    //</editor-fold>

    @Override
    public void onResponse(JSONArray main) {
        Log.d("book", "MAIN  Response " + (main.toString()));
        try {
            for (int i = 0; i < main.length(); i++) {
                JSONObject jsonObject = (JSONObject) main.get(i);
                Log.d("book", "JsonObject" + jsonObject.toString());
                // Each object overwrites resumeName, so after the loop it holds the last object's
                // category.
                activity.resumeName = jsonObject.getString("category");

                String pageFilePath = jsonObject.getString("page_file_path");
                String name = jsonObject.getString("name");
                Log.i("JsonResponse", pageFilePath);
                pagePaths.add(pageFilePath);
                name.replaceAll(" ", "%20");
                Log.d("book", "onResponse: Category Name: " + activity.resumeName + " Full Dress Image: " + pageFilePath + "Name : " + name);
                activity.chapterNames.add(pageFilePath);
            }

            Log.d("book", "onResponse: Item size list -> " + pagePaths.size());
            // An empty array skips downloading entirely, and totalCount keeps whatever value it
            // had before.
            if (pagePaths.size() > 0) {
                activity.totalCount = activity.chapterNames.size();
                Log.d("book", "onResponse: Total COunt -> " + activity.totalCount);

                // Indices come from chapterNames rather than from this response, so any entries
                // the list already held are queued as well.
                for (int i = 0; i < activity.chapterNames.size(); i++) {
                    // The folder argument is the second /-separated segment of resumeName, so a
                    // category a/b gives b. A category without a slash throws
                    // ArrayIndexOutOfBoundsException, which the last catch logs.
                    activity.executor.execute(new ImageDownloader(i, activity.chapterNames.get(i), new Handler(activity), activity.resumeName.split("/")[1], activity.context));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("json exception on load", "exception top");
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Log.i("BadTokenException", "exception top");
        } catch (OutOfMemoryError error) {
            Log.i("BadTokenException", "exception top");

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Exception", "exception top");
        }
    }
}
