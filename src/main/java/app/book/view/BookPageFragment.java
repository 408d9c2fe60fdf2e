/*
 * Shows a chapter's page images in a swipeable pager, with buttons to open the key-book screen,
 * open the current page in a paint screen, and toggle fullscreen. onCreate reads the chapter and
 * page from the arguments, and onCreateView builds the pager over the shared page list in
 * ChapterData. The pager's scroll callback keeps currentPage and the title in step, and the paint
 * actions use currentPage to pick which image to load. When painting is saved, onPageSaved renames
 * that page's entry and refreshes the adapter. On destroy the chrome is restored and the pager
 * position is written to the default shared preferences.
 */
package app.book.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.KeybookActivity;
import com.draterel.Olevels.MasteringIslamiyat.R;
import com.draterel.Olevels.MasteringIslamiyat.util.HackyViewPager;

import app.data.book.ChapterData;
import app.data.book.PageImage;
import app.paint.OnPageSavedListener;
import app.paint.PaintFragment;
import app.ui.viewer.FilePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class BookPageFragment extends Fragment implements OnPageSavedListener {

    public ViewPager pager;
    public FilePagerAdapter pageAdapter;
    /**
     * True while the system UI and action bar are shown, so that the next toggle press hides them;
     * showChrome sets it back to true.
     */
    public boolean isFullscreen;
    public TextView subjectView;
    public File imageDir;
    /**
     * Index into chapterImages of the page the paint actions open, kept in step with the pager by
     * onPageScrolled.
     */
    public int currentPage;
    /**
     * Refers to ChapterData.pages itself, not a copy, so edits made by onPageSaved are also seen
     * by anything else reading that static list.
     */
    public ArrayList<PageImage> chapterImages;
    public ImageButton toggleButton;
    public String chapterTitle = "";
    public TextView textBookButton, paintButton;
    public int chapterNumber = 0;
    /**
     * Either the pager index given in the arguments or, when none is given, the chapter's printed
     * start page; only logged by the code shown.
     */
    public int pageNumber = 0;
    public String bookName = "";
    public MenuItem exitItem;
    public FirebaseAnalytics analytics;
    /**
     * Static handle to the most recently created instance, set in onCreate, through which other
     * classes can reach onPageSaved.
     */
    public static OnPageSavedListener activeFragment;
    public View fullscreenView;
    public View penView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // hide the action bar; repeated hides do nothing more
        ActionBar actionBar = ((ChapterActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // A missing "chapNum" argument leaves chapterNumber at 0, which is later used to index
        // ChapterData.titles.
        if (getArguments() != null) {
            chapterNumber = getArguments().getInt("chapNum");
            Log.d("book", "onCreate: chap number in fragment -> " + chapterNumber);
        }

        // A "pageNum" of 0 counts as absent, so the else branch also runs when page 0 is asked
        // for; chapterTitle then takes bookName's current value.
        if (getArguments() != null && getArguments().getInt("pageNum") != 0) {
            pageNumber = getArguments().getInt("pageNum");
            Log.d("book", "onCreate: page number in fragment -> " + pageNumber);
        }
        else {
            pageNumber = ChapterData.getStartPage(chapterNumber);
            chapterTitle = bookName;
        }

        Log.d("book", "onCreate: Fragment page and chap number outer side -> " + chapterTitle + " AND " + pageNumber);

        Log.d("book", "onCreate: IsResume Value is -> " + false);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Each new instance replaces the previous one, so the static field always names the latest
        // fragment.
        activeFragment = this;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_view_pager, menu);
        exitItem = menu.findItem(R.id.menu_exit);
        fullscreenView = menu.findItem(R.id.menu_fullscreen).getActionView();
        penView = menu.findItem(R.id.menu_pen).getActionView();
        // Taps on the fullscreen item's action view go to this listener, which starts the same
        // key-book screen as the text-book button, passing the book name and chapter number.
        fullscreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), KeybookActivity.class);
                i.putExtra("name", bookName);
                i.putExtra("chap_Number", chapterNumber);
                startActivity(i);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts in the chrome-shown state so the first toggle press hides the chrome.
        isFullscreen = true;
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);

        toggleButton = (ImageButton) view.findViewById(R.id.toggleButton);
        textBookButton = (TextView) view.findViewById(R.id.textBook);
        paintButton = (TextView) view.findViewById(R.id.paint);
        subjectView = (TextView) view.findViewById(R.id.subjectName);

        textBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), KeybookActivity.class);
                i.putExtra("name", bookName);
                i.putExtra("chap_Number", chapterNumber);
                startActivity(i);
            }
        });

        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The page file is <downloads>/<bookName>/<page name>.jpg; for example book
                    // "Key" and page name "p3" give .../Download/Key/p3.jpg.
                    File yourDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + bookName);
                    // An out-of-range currentPage or a missing file throws, which the catch below
                    // prints, and no paint screen opens.
                    String chapterName = chapterImages.get(currentPage).name;
                    String fullPath = yourDir + File.separator + chapterName + ".jpg";
                    File file = new File(fullPath);

                    Log.d("book", "onOptionsItemSelected: File Path chapter name -> " + chapterName);

                    Uri fileUri = Uri.fromFile(file);
                    Log.i("paint uri", fileUri.toString());

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                            fileUri);
                    PaintFragment palletFragment = PaintFragment.newInstance(bitmap, currentPage, chapterName, bookName);


                    FragmentManager fragMan = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragTransaction = fragMan.beginTransaction();
                    // The paint screen replaces whatever fills R.id.container and is put on the
                    // back stack, so Back returns to this pager.
                    fragTransaction.replace(R.id.container, palletFragment);
                    fragTransaction.addToBackStack(null);
                    fragTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays visible in both states, so the next press leaves fullscreen.
                toggleButton.setVisibility(View.VISIBLE);
                if (isFullscreen) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

                    // hide the action bar
                    ActionBar actionBar = ((ChapterActivity) getActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.hide();
                    }
                    isFullscreen = false;
                } else {
                    showChrome();
                }
            }
        });

        chapterImages = new ArrayList<>();
        chapterImages = ChapterData.pages;

        Log.d("book", "onCreateView: Image List size in ViewPager -> " + chapterImages.size());

        // Same folder the paint actions read from, so the adapter and the paint screen see the
        // same image files.
        imageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + bookName);
        if (!imageDir.exists())
            imageDir.mkdirs();

        pageAdapter = new FilePagerAdapter(getActivity(), R.layout.fragment_image_view, chapterImages, imageDir, bookName);

        // The view is a HackyViewPager, stored through its ViewPager supertype.
        pager = (HackyViewPager) view.findViewById(R.id.viewPager);

        try {
            pager.setAdapter(pageAdapter);
            // The pager opens at the given page, or at the first page when none is given (then
            // pageNumber is the chapter's printed start page, no pager index). currentPage
            // follows it from the scroll callback.
            int openPage = getArguments() != null ? getArguments().getInt("pageNum") : 0;
            // Set directly here because onPageScrolled only updates it once the pager reports a
            // scroll.
            currentPage = openPage;

            Log.d("book", "  current page -> " + pageNumber);

            // Smooth-scrolls to the starting page; with no arguments, or a missing "pageNum", this
            // is page 0.
            pager.setCurrentItem(openPage, true);
            Log.d("book", "onCreateView: Set ViewPager on Adapter page TRUE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager calls this repeatedly while a drag is in progress with the index of
                // the leftmost visible page, so during a swipe from 3 to 4 currentPage stays 3
                // until page 4 settles.
                try {
                    // A chapterNumber outside the titles array throws
                    // ArrayIndexOutOfBoundsException, which the handlers below turn into a back
                    // press that leaves this screen.
                    chapterTitle = ChapterData.titles[chapterNumber];
                    currentPage = position;
                    Log.d("book", " point -> " + position);
                    subjectView.setText(chapterTitle);

                } catch (IllegalArgumentException e) {
                    Log.i("exception", e.getMessage());
                    ((ChapterActivity) getActivity()).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    Log.i("exception", e.getMessage());
                    ((ChapterActivity) getActivity()).onBackPressed();
                    return;
                } catch (NullPointerException e) {
                    Log.i("exception", e.getMessage());
                    ((ChapterActivity) getActivity()).onBackPressed();
                    return;
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.i("exception", e.getMessage());
                    ((ChapterActivity) getActivity()).onBackPressed();
                    return;
                } catch (Exception e) {
                    Log.i("exception", e.getMessage());
                    ((ChapterActivity) getActivity()).onBackPressed();
                    return;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Puts the app name back in the subject view and the chrome back on screen before the
        // position is saved.
        String title = getString(R.string.app_name);
        subjectView.setText(title);
        showChrome();

        try {
            savePosition();
        } catch (Exception e) {

        }
    }

    /**
     * Stores the pager's current index under "pageNumber" and the chapter under "chapNumber" in
     * the default shared preferences; these keys differ from the "pageNum" and "chapNum" argument
     * keys. The local pageNumber shadows the field, which stays unchanged, and any failure is
     * swallowed.
     */
    public final void savePosition() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int pageNumber = pager.getCurrentItem();
            prefs.edit().putInt("pageNumber", pageNumber).apply();
            prefs.edit().putInt("chapNumber", chapterNumber).apply();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        File yourDir = null;
        String chapterName;
        String fullPath;
        File file;

        switch (item.getItemId()) {

            // The exit item is consumed without any further action.
            case R.id.menu_exit:

                return true;

            // Starts the same key-book screen as the fullscreen action view and the text-book
            // button.
            case R.id.menu_fullscreen:
                Intent i = new Intent(getActivity(), KeybookActivity.class);
                i.putExtra("name", bookName);
                i.putExtra("chap_Number", chapterNumber);
                startActivity(i);

                return true;

            // Repeats the paint button's steps: load the current page's .jpg as a bitmap and show
            // PaintFragment for it on the back stack.
            case R.id.menu_pen:
                try {
                    // The page is read from the app's downloads dir, as the paint button does.
                    yourDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + bookName);
                    chapterName = chapterImages.get(currentPage).name;
                    fullPath = yourDir + File.separator + chapterName + ".jpg";
                    file = new File(fullPath);

                    Log.d("book", "onOptionsItemSelected: File Path chapter name -> " + chapterName);

                    Uri fileUri = Uri.fromFile(file);
                    Log.i("paint uri", fileUri.toString());

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                            fileUri);
                    PaintFragment palletFragment = PaintFragment.newInstance(bitmap, currentPage, chapterName, bookName);
                    FragmentManager fragMan = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragTransaction = fragMan.beginTransaction();
                    fragTransaction.replace(R.id.container, palletFragment);
                    fragTransaction.addToBackStack(null);
                    fragTransaction.commit();
                    // After a successful commit the break leads to the final return false, so this
                    // case reports false whether or not the paint screen opened.
                    break;


                } catch (Exception e) {

                    return false;
                }

        }
        return false;
    }

    /**
     * The value 0 clears every system UI flag, including fullscreen.
     */
    public final void showChrome() {

        // Show the system chrome
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);

        // Show the action bar
        ActionBar actionBar = ((ChapterActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // Resets the toggle state, so the next toggle press hides the chrome again.
        isFullscreen = true;
    }


    @Override
    public void onPageSaved(int position, String path) {

        Log.d("book", "path in interface => Position -> " + position + " Path -> " + path);

        PageImage pageImage = chapterImages.get(position);
        pageImage.name = path;
        // Stores the same PageImage object that was just modified, so the list content is already
        // updated before this call.
        chapterImages.set(position, pageImage);

        // Refreshes the adapter so the pager shows the renamed page.
        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows bookName's value or the title last set while scrolling, whichever was assigned
        // most recently.
        String title = chapterTitle;
        subjectView.setText(title);
        // Reports this screen to Firebase Analytics each time the fragment resumes, under the
        // fixed name "Bookview Screen" with this class's simple name.
        analytics.setCurrentScreen(getActivity(), "Bookview Screen", this.getClass().getSimpleName());

    }
}
