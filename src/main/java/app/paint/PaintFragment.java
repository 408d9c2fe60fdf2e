/*
 * Shows a page image stretched across a drawing canvas and lets the user draw on it with a pen or
 * a highlighter, with undo and redo. When the user saves, the canvas is written to a JPEG file and
 * a listener is told which page was saved. newInstance keeps the background, page number, file
 * name and folder name in static fields, and onCreateView and SaveTask read them later, so
 * newInstance must run before the view is built. Saving runs through SaveTask: onPreExecute shows
 * a progress dialog, doInBackground writes the file, and onPostExecute reports the result,
 * notifies PagesActivity.pagesListener and pops the back stack. A help prompt appears each time
 * until the NEVER_SHOW_AGAIN preference is true.
 */
package app.paint;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PagesActivity;
import com.draterel.Olevels.MasteringIslamiyat.R;
import com.draterel.Olevels.MasteringIslamiyat.util.CanvasView;

import f.l.a.c_2;
import f.l.a.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PaintFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    public TextView saveView;
    public ImageView backButton;
    public d_2 helpPrompt;
    public CanvasView canvasView = null;
    /**
     * Static, so every PaintFragment shares one set of values, and each call to newInstance
     * overwrites them for any instance still on screen.
     */
    public static String fileName, folderName;
    public static int pageNumber;
    public static Bitmap backgroundBitmap;
    public OnPageSavedListener saveListener;
    public FloatingActionMenu floatingMenu;
    public FloatingActionButton penButton;
    public FloatingActionButton highlighterButton;
    public FloatingActionButton undoButton;
    public FloatingActionButton redoButton;

    /**
     * The arguments Bundle stays empty, and all four inputs travel through the static fields.
     */
    public static PaintFragment newInstance(Bitmap background, int pgnno, String filename, String foldername) {
        backgroundBitmap = background;
        pageNumber = pgnno;
        fileName = filename;
        folderName = foldername;
        Bundle arg = new Bundle();
        PaintFragment frag = new PaintFragment();
        frag.setArguments(arg);
        return frag;
    }

    // screen size, minus room for the toolbar
    public final int[] getCanvasSize() {
        // Display.getSize reports the app window size, so a 1080x1920 window gives {1080, 1770}.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new int[]{size.x, size.y - 150};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Lets the system pick the orientation while this fragment is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the items the activity added, so only the svmenu items appear, including the
        // menu_save item handled in onOptionsItemSelected.
        menu.clear();
        inflater.inflate(R.menu.svmenu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.paint_fragment, null);
        canvasView = (CanvasView) rootView.findViewById(R.id.canvas);
        floatingMenu = rootView.findViewById(R.id.menu);
        backButton = (ImageView) rootView.findViewById(R.id.btnback);
        saveView = rootView.findViewById(R.id.save);
        penButton = (FloatingActionButton) rootView.findViewById(R.id.menu_item_pen);
        highlighterButton = rootView.findViewById(R.id.menu_item_highlighter);
        undoButton = rootView.findViewById(R.id.menu_item_undo);
        redoButton = rootView.findViewById(R.id.menu_item_reundo);


        try {
            int[] size = getCanvasSize();
            Bitmap background = backgroundBitmap;
            int width = background.getWidth();
            int height = background.getHeight();
            // stretch the page image to fill the canvas
            Matrix matrix = new Matrix();
            // The two axes scale separately, so the aspect ratio is not kept: a 600x800 page on a
            // 1080x1770 canvas scales by 1.8 horizontally and about 2.21 vertically.
            matrix.postScale((float) size[0] / width, (float) size[1] / height);
            // The false filter flag scales without bilinear filtering, and the result goes
            // straight into the canvas's bitmap field, so invalidate is needed to redraw it.
            canvasView.bitmap = Bitmap.createBitmap(Bitmap.createBitmap(background, 0, 0, width, height, matrix, false));
            canvasView.invalidate();
            // These starting values match the pen button's settings.
            canvasView.setPaintStrokeWidth(8.0F);
            canvasView.setPaintStrokeColor(Color.RED);
        } catch (NullPointerException npe) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            manager.popBackStack();
        } catch (Exception e) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            manager.popBackStack();
        }

        // All four buttons share this fragment's onClick, which picks the action by view id.
        penButton.setOnClickListener(this);
        highlighterButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to false when the key has never been written, so the prompt shows until
        // something stores true.
        Boolean enough = prefs.getBoolean("NEVER_SHOW_AGAIN", false);
        if (!enough) {
            helpPrompt = new d_2(getActivity());
            helpPrompt.f(R.color.colorPrimary);
            helpPrompt.c.setVisibility(View.VISIBLE);
            helpPrompt.c.setText("Help");
            helpPrompt.d_4.setVisibility(View.VISIBLE);
            helpPrompt.d_4.setText("Here you can:");
            helpPrompt.c.setTextColor(Color.WHITE);
            helpPrompt.e(getResources().getString(R.string.help_items_string));
            helpPrompt.h = 0;
            helpPrompt.f.setVisibility(View.VISIBLE);
            helpPrompt.g.setOnClickListener(new c_2(helpPrompt));
            helpPrompt.f.setChecked(false);
            helpPrompt.g();
        }
        // Each click builds a new SaveTask, because an AsyncTask instance can be executed only
        // once.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveTask().execute();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without writing anything, so strokes since the last save are dropped.
                FragmentManager manager = getActivity().getSupportFragmentManager();
                manager.popBackStack();
            }
        });

        return rootView;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {
            new SaveTask().execute();
            return true;
        }
        return false;
    }

    /**
     * Writes the current canvas bitmap to external app storage off the UI thread, then reports the
     * outcome and closes the fragment.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs on the UI thread
         * after the background work finishes.
         */
        public boolean saved;

        @Override
        public void onPreExecute() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The indeterminate dialog is shown on the UI thread before the background work
            // starts.
            progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Saving...", true);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // The folder sits under the app's external Download directory, and mkdirs also creates
            // any missing parent folders on the first save.
            File sdCard = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + folderName);
            if (!sdCard.exists()) {
                sdCard.mkdirs();
            }
            // For folderName "book" and fileName "page3", this is .../Download/book/page3.jpg, and
            // an earlier file of that name is replaced.
            File savedFile = new File(sdCard + File.separator + fileName + ".jpg");
            // Reset here so that only a completed write reports success.
            saved = false;

            try {
                FileOutputStream out = new FileOutputStream(savedFile);
                // Quality 100 is the JPEG maximum. An IOException from opening, flushing or
                // closing the stream leaves saved false.
                canvasView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            progressDialog.dismiss();
            if (!saved) {
                Toast.makeText(getActivity(), "Error while saving", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Page Saved", Toast.LENGTH_SHORT).show();
            }
            // The listener is read from PagesActivity's static field at completion time and is
            // called after both outcomes, with the bare file name.
            saveListener = PagesActivity.pagesListener;
            Log.i("path calling interface",fileName);
            saveListener.onPageSaved(pageNumber, fileName);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // Returns to the previous screen once the result has been shown.
            manager.popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.menu_item_pen:
                penButton.setColorPressed(Color.WHITE);
                canvasView.setPaintStrokeColor(Color.RED);
                canvasView.setPaintStrokeWidth(8.0F);
                // 255 is fully opaque, the counterpart of the highlighter's 33.
                canvasView.setOpacity(255);
                floatingMenu.close(true);
                break;

            case R.id.menu_item_highlighter:
                highlighterButton.setColorPressed(Color.WHITE);
                // A low opacity with a wide green stroke lets the page show through the mark.
                canvasView.setOpacity(33);
                canvasView.setPaintStrokeWidth(30);
                canvasView.setPaintStrokeColor(Color.GREEN);
                floatingMenu.close(true);
                break;

            case R.id.menu_item_undo:
                undoButton.setColorPressed(Color.WHITE);
                // step back one path, but never past the first entry
                if (canvasView.historyPointer > 1) {
                    canvasView.historyPointer--;
                    canvasView.invalidate();
                }
                break;

            case R.id.menu_item_reundo:
                redoButton.setColorPressed(Color.WHITE);
                // step forward while undone paths remain
                if (canvasView.historyPointer < canvasView.paths.size()) {
                    canvasView.historyPointer++;
                    canvasView.invalidate();
                }
                break;

            case R.id.menu:
                Toast.makeText(getActivity(), "click", Toast.LENGTH_LONG).show();
                floatingMenu.setMenuButtonColorPressedResId(Color.WHITE);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each touch event registers the toggle listener again. Both opening and closing the menu
        // set a dim of 0.75 with FLAG_DIM_BEHIND.
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean b) {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.dimAmount = 0.75f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
