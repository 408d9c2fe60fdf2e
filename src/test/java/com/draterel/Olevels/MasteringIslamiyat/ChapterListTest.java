/*
 * Robolectric tests of the chapter list screen. Each test walks the app from its launcher intent
 * to ChapterActivity through AppTestSupport, then checks the cards, opening a chapter from files
 * already on disk or fetched from a local BookServer, the offline and failed-download paths,
 * resume, and leaving. Page files go under the app's Downloads folder as chp_N, with N one more
 * than the card position. Server files go under a temporary folder made fresh for each test.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.app;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.await;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.card;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.downloads;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.jpg;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.leave;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.next;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.openChapter;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.openChapterList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PagesActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.data.book.ChapterData;
import bookserver.BookServer;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    /**
     * Handed to BookServer as the root it serves from; it is deleted after each test.
     */
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    /**
     * Maps pages to their names in list order, so whole sequences can be compared with
     * assertArrayEquals.
     */
    static String[] names(java.util.List<app.data.book.PageImage> pages) {
        return pages.stream().map(page -> page.name).toArray(String[]::new);
    }

    @Test
    public void listShowsFourteenChapterCardsAndTheNativeAd() throws Exception {
        ChapterActivity activity = openChapterList();
        // Position 2 is the third card, so its image is u3: positions count from 0, the drawable
        // names from 1.
        assertEquals(14, ((RecyclerView) activity.fragment.getView()).getAdapter().getItemCount());
        View third = card(activity, 2);
        assertEquals("Arabia Before Islam", ((TextView) third.findViewById(R.id.unit_name)).getText().toString());
        assertEquals("45", ((TextView) third.findViewById(R.id.unit_pos)).getText().toString());
        ImageView image = third.findViewById(R.id.unit_id);
        assertEquals(R.drawable.u3, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertSame(activity.adView, activity.nativeAdLayout.getChildAt(0));
        assertSame(activity.nativeAdLayout, activity.findViewById(R.id.native_ad_container));
    }

    @Test
    public void tappingADownloadedChapterOpensItsPagesInPageOrder() throws Exception {
        // Written out of order as 10, 2, 1 so that the check covers numeric ordering, because a
        // plain string sort would put page_10 before page_2.
        for (int page : new int[]{10, 2, 1}) {
            jpg(new File(downloads("chp_5"), "Textbook_math10_page_" + page + ".jpg"));
        }
        ChapterActivity activity = openChapterList();
        card(activity, 4).performClick();
        PagesActivity pages = next(activity);
        // Card position 4 opens folder chp_5 with chapNumber 4, so the folder number is position +
        // 1 while chapNumber keeps the position.
        assertEquals("chp_5", pages.bookName);
        assertEquals(4, pages.chapNumber);
        assertArrayEquals(new String[]{"Textbook_math10_page_1", "Textbook_math10_page_2", "Textbook_math10_page_10"}, names(pages.imageList));
    }

    @Test
    public void tappingAChapterNotDownloadedFetchesItsPagesFromTheBookServer() throws Exception {
        // These server names are arbitrary; the downloaded copies are expected as
        // Textbook_math10_page_0 to 2 whatever they were called here.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            jpg(new File(serverFolder.getRoot(), "chp_2/" + name));
        }
        // Listens on the port named by the http.proxyPort system property.
        HttpServer server = BookServer.start(Integer.getInteger("http.proxyPort"), serverFolder.getRoot());
        try {
            ChapterActivity activity = openChapterList();
            card(activity, 1).performClick();
            assertTrue(activity.progressDialog.isShowing());
            // The download runs off the main thread, so await keeps idling the main looper until
            // the next activity is queued, for up to 10 seconds.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertFalse(activity.progressDialog.isShowing());
            // two of three pages counted before the last one opens the chapter
            assertEquals(66, activity.progressDialog.getProgress());
            assertEquals(3, downloads("chp_2").list().length);
            PagesActivity pages = next(activity);
            assertEquals("chp_2", pages.bookName);
            assertArrayEquals(new String[]{"Textbook_math10_page_0", "Textbook_math10_page_1", "Textbook_math10_page_2"}, names(pages.imageList));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineAndNotDownloadedShowsTheBlockingDialogThatItsButtonCloses() throws Exception {
        ChapterActivity activity = openChapterList();
        // The network is cut only after the list is open, so only the tap sees no connection;
        // nothing has been written for card 0's chp_1 folder.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        card(activity, 0).performClick();
        assertTrue(activity.offlineDialog.isShowing());
        // Not cancelable, so back or an outside touch leaves it open, and its own button is the
        // way out checked here.
        assertFalse(((ShadowDialog) shadowOf(activity.offlineDialog)).isCancelable());
        activity.offlineDialog.button.performClick();
        assertFalse(activity.offlineDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerOrAPageNotSentClosesTheProgressAndToasts() throws Exception {
        // No server is running yet, so fetching card 6 fails at connecting.
        ChapterActivity activity = openChapterList();
        card(activity, 6).performClick();
        assertTrue(activity.progressDialog.isShowing());
        await(() -> !activity.progressDialog.isShowing());
        assertEquals("Internet Connection is week. Please retry again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        jpg(new File(serverFolder.getRoot(), "chp_8/a.jpg"));
        // This makes the failure come partway through the chapter instead of at the first request.
        serverFolder.newFolder("chp_8", "b.jpg"); // listed, but the server can't send it
        HttpServer server = BookServer.start(Integer.getInteger("http.proxyPort"), serverFolder.getRoot());
        try {
            // Clears the earlier toast so the next assertion can only pass on a new one.
            ShadowToast.reset();
            card(activity, 7).performClick();
            await(() -> !activity.progressDialog.isShowing());
            assertEquals("Internet Connection is week. Please retry again.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void resumeOpensTheChapterAndPageSavedOnLeavingThePages() throws Exception {
        // Writes three page files for card 3, in folder chp_4, and opens it; item 2 is the last
        // page.
        PagesActivity pages = openChapter(3, 3);
        pages.viewPager.setCurrentItem(2, false);
        // leave pauses, stops and destroys the screen, which is when the chapter and page are kept
        // for the resume menu item.
        leave(pages);

        ChapterActivity restarted = openChapterList();
        restarted.onOptionsItemSelected(new RoboMenuItem(R.id.menu_resume));
        PagesActivity resumed = next(restarted);
        assertEquals("chp_4", resumed.bookName);
        assertEquals(3, resumed.chapNumber);
        assertEquals(2, resumed.viewPager.getCurrentItem());
        assertEquals(ChapterData.titles[3], resumed.subjectNameView.getText().toString());
        leave(resumed);

        // Opening card 1 and leaving without paging replaces the kept state, so resume now lands
        // on chapter 1 at item 0.
        leave(openChapter(1, 3));
        ChapterActivity again = openChapterList();
        again.onOptionsItemSelected(new RoboMenuItem(R.id.menu_resume));
        PagesActivity firstPage = next(again);
        assertEquals(1, firstPage.chapNumber);
        assertEquals(0, firstPage.viewPager.getCurrentItem());
    }

    @Test
    public void backAndHomeLeaveTheChapterList() throws Exception {
        ChapterActivity activity = openChapterList();
        // Both back and the home arrow finish the activity; isFinishing shows this without running
        // the destroy steps.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        ChapterActivity again = openChapterList();
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
