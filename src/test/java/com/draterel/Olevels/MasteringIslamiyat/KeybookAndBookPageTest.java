/*
 * Robolectric tests of the keybook screen, the book page fragment and the paint screen. Keybook
 * tests launch KeybookActivity directly with name and chap_Number extras, then either fetch pages
 * from a local BookServer or reach the offline dialog. Book page tests host a BookPageFragment
 * inside the chapter list over pages placed in ChapterData.pages. They check fullscreen toggling,
 * the keybook and paint buttons, and the position written to default preferences on leaving. The
 * last test saves from PaintActivity, first into a path that cannot be created, then for real.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.app;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.await;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.downloads;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.idle;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.jpg;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.launch;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.leave;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.openChapterList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.KeybookActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PaintActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.book.view.BookPageFragment;
import app.data.book.ChapterData;
import app.data.book.PageImage;
import app.paint.PaintFragment;
import app.paint.ServerConfig;
import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
public class KeybookAndBookPageTest {
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    /**
     * name is the server folder and chap_Number indexes ChapterData.titles; each use here passes a
     * folder number one higher than the index.
     */
    static Intent keybook(String name, int chapter) {
        return new Intent(app(), KeybookActivity.class).putExtra("name", name).putExtra("chap_Number", chapter);
    }

    /** BookPageFragment at this page over these pages (files in the Downloads root), hosted in the chapter list. */
    static BookPageFragment hostBookPage(ChapterActivity activity, int chapter, int shown, String... pages) throws Exception {
        // Replaces the shared static list so no pages from an earlier test remain; each name gets
        // a JPEG of the same name in the Downloads root.
        ChapterData.pages = new ArrayList<>();
        for (String name : pages) {
            jpg(new File(downloads(""), name + ".jpg"));
            PageImage page = new PageImage();
            page.name = name;
            ChapterData.pages.add(page);
        }
        BookPageFragment fragment = new BookPageFragment();
        Bundle args = new Bundle();
        args.putInt("chapNum", chapter);
        // chapNum picks the title shown and the chapter passed on to the keybook, and pageNum
        // picks the pager's starting item.
        args.putInt("pageNum", shown);
        fragment.setArguments(args);
        // replace removes whatever fragment the chapter list had in R.id.container.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // commit is asynchronous; idling the main looper runs the transaction, so the fragment's
        // views exist on return.
        idle(0);
        return fragment;
    }

    @Test
    public void keybookDownloadsItsMissingPagesFromTheBookServerThenShowsThem() throws Exception {
        jpg(new File(serverFolder.getRoot(), "chp_3/k1.jpg"));
        jpg(new File(serverFolder.getRoot(), "chp_3/k2.jpg"));
        HttpServer server = BookServer.start(Integer.getInteger("http.proxyPort"), serverFolder.getRoot());
        try {
            KeybookActivity activity = launch(keybook("chp_3", 2));
            assertEquals(ChapterData.titles[2], activity.subjectName.getText().toString());
            // The adapter is set once the download ends on another thread, so waiting for it to be
            // non-null marks completion.
            await(() -> activity.adapter != null);
            assertEquals("Keybook data downloaded successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(2, activity.adapter.getCount());
            idle(0);
            // Downloaded keybook pages are kept under chp_3_keybook and named
            // Textbook_math10_page_N, so the first child shows page_0 from there.
            assertTrue(PagesTest.showsPage(activity.viewPager.getChildAt(0), new File(downloads("chp_3_keybook"), "Textbook_math10_page_0.jpg")));

            leave(activity);
            jpg(new File(serverFolder.getRoot(), "chp_4/k1.jpg"));
            serverFolder.newFolder("chp_4", "k2.jpg"); // listed, but the server can't send it
            // A new keybook for chp_4, whose second file fails: the progress closes, the error
            // toast appears and no adapter is set.
            KeybookActivity failed = launch(keybook("chp_4", 3));
            await(() -> !failed.progressDialog.isShowing());
            assertEquals("Internet Connection is week. Please retry again.", ShadowToast.getTextOfLatestToast());
            assertNull(failed.adapter);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void keybookOfflineAndEmptyShowsTheBlockingDialog() throws Exception {
        // The network is cut before launch and nothing for chp_9 has been downloaded, so the
        // dialog is already up once setup ends.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        KeybookActivity activity = launch(keybook("chp_9", 8));
        assertTrue(activity.dialog.isShowing());
        activity.dialog.button.performClick();
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void bookPageTogglesFullscreenAndOpensTheKeybook() throws Exception {
        ChapterActivity activity = openChapterList();
        BookPageFragment fragment = hostBookPage(activity, 2, 0, "a", "b");
        assertEquals(2, fragment.pager.getAdapter().getCount());
        assertEquals(0, fragment.pager.getCurrentItem());
        assertEquals(ChapterData.titles[2], fragment.subjectView.getText().toString());
        // The action bar starts hidden under the book page, and the second toggle brings it back.
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first toggle sets exactly SYSTEM_UI_FLAG_FULLSCREEN on the decor view and keeps the
        // toggle visible; the second sets the flags back to 0.
        fragment.toggleButton.performClick();
        idle(0);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(View.VISIBLE, fragment.toggleButton.getVisibility());
        fragment.toggleButton.performClick();
        idle(0);
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());

        // Both the text book button and the fullscreen view start KeybookActivity with the
        // fragment's chapNum, which is 2 here.
        for (View button : new View[]{fragment.textBookButton, fragment.fullscreenView}) {
            button.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(KeybookActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(2, started.getIntExtra("chap_Number", -1));
        }
    }

    @Test
    public void bookPageOpensPaintAndSavesItsPositionOnLeaving() throws Exception {
        ChapterActivity activity = openChapterList();
        BookPageFragment fragment = hostBookPage(activity, 5, 1, "a", "b");
        assertEquals(1, fragment.pager.getCurrentItem());
        // Paint swaps a PaintFragment for the current page, "b", into the container, so the book
        // page is no longer added.
        fragment.paintButton.performClick();
        idle(0);
        PaintFragment paint = (PaintFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("b", PaintFragment.fileName);
        assertNotNull(paint.canvasView.bitmap);
        assertFalse(fragment.isAdded());
        // Going back restores the book page, so the pen menu item can be tried on item 0.
        paint.backButton.performClick();
        idle(0);
        fragment.pager.setCurrentItem(0, false);
        idle(0);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_pen));
        idle(0);
        assertEquals("a", PaintFragment.fileName);
        // The latest "paint uri" log line must be the file uri of the page now open, a.jpg in the
        // Downloads root.
        java.util.List<ShadowLog.LogItem> read = ShadowLog.getLogsForTag("paint uri");
        assertEquals(android.net.Uri.fromFile(new File(downloads(""), "a.jpg")).toString(), read.get(read.size() - 1).msg);
        assertFalse(fragment.isAdded());

        leave(activity);
        // After leave, preferences hold the pager's item, 0 as set above, and the chapNum
        // argument, 5.
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(0, prefs.getInt("pageNumber", -1));
        assertEquals(5, prefs.getInt("chapNumber", -1));
    }

    @Test
    public void paintActivityShowsThePageAndSaveWritesItAndTellsTheBookPage() throws Exception {
        ChapterActivity chapters = openChapterList();
        BookPageFragment fragment = hostBookPage(chapters, 0, 0, "a", "b");
        // The edited copy of page 1: the path extra names it without .jpg, and no is the page
        // index as a string.
        jpg(new File(downloads(""), "b_edit.jpg"));
        PaintActivity activity = launch(new Intent(app(), PaintActivity.class).putExtra("path", "b_edit").putExtra("no", "1"));
        // Waits until the page image has loaded into photoView, so the save has something to
        // write.
        await(() -> activity.photoView.getDrawable() != null);

        String storage = ServerConfig.storagePath;
        // A plain file used as a parent directory, so creating storagePath under it fails and
        // drives the error branch.
        File blocked = serverFolder.newFile();
        ServerConfig.storagePath = new File(blocked, "pages").getPath();
        try {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        } finally {
            ServerConfig.storagePath = storage;
        }
        assertEquals("Error while saving", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the page list unchanged and the activity open.
        assertEquals("b", fragment.chapterImages.get(1).name);
        assertFalse(activity.isFinishing());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Saved as bookName + "_page_" + no + ".jpg" under storagePath, with no being 1 here.
        File saved = new File(ServerConfig.storagePath, ServerConfig.bookName + "_page_1.jpg");
        assertTrue(saved.length() > 0);
        // The saved file went to the media scanner, and item 1 of the book page now refers to
        // b_edit.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()));
        assertEquals("b_edit", fragment.chapterImages.get(1).name);
        assertTrue(activity.isFinishing());
    }
}
