/*
 * Handles the JSON array of key-book pages returned to KeybookActivity. Each object sets
 * keybookKey from its category and adds page_file_path to pagePaths. It also adds a URL built from
 * a fixed base, the category and the space-encoded name to the activity's names list. Then one
 * ImageDownloader per names entry is queued on the executor, using chapName plus _keybook as the
 * folder. Any exception is logged and swallowed.
 */
package app.activity.callbacks;

import android.os.Handler;
import android.util.Log;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.KeybookActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.paint.ImageDownloader;
import com.android.volley.Response;

public class KeybookPagesResponseListener implements Response.Listener<JSONArray> {

    //<editor-fold desc="Fields">
    public final KeybookActivity activity;
    public final ArrayList pagePaths;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public KeybookPagesResponseListener(KeybookActivity activity, ArrayList pagePaths) {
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
                activity.keybookKey = jsonObject.getString("category");
                String pageFilePath = jsonObject.getString("page_file_path");
                String name = jsonObject.getString("name");

                Log.i("JsonResponse", pageFilePath);
                pagePaths.add(pageFilePath);

                // replace " " with %20 in name
                name = name.replaceAll(" ", "%20");
                Log.d("book", "onResponse: Category Name: " + activity.keybookKey + " Full Dress Image: " + pageFilePath + "Name : " + name);
                // The category and name are joined with no separator. For example, category c and
                // name Page 1 give the base followed by cPage%201.
                activity.names.add("http://books.example/pages/" + activity.keybookKey + name);

            }
            Log.d("book", "onResponse: Item size list -> " + pagePaths.size());
            if (pagePaths.size() > 0) {
                activity.totalCount = activity.names.size();
                Log.d("book", "onResponse: Total COunt -> " + activity.totalCount);

                // Indices run over the whole names list, so entries left from an earlier response
                // are queued again alongside the new ones.
                for (int i = 0; i < activity.names.size(); i++) {
                    activity.executor.execute(new ImageDownloader(i, activity.names.get(i), new Handler(activity), activity.chapName + "_keybook", activity));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("book", "json exception on load  exception top");
        }
    }
}
