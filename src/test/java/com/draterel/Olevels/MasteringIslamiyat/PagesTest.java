/*
 * Drives the chapter pages screen and its paint overlay under Robolectric through real clicks and
 * synthetic touches, then reads public fields of PagesActivity, PaintFragment and CanvasView
 * instead of pixels. openPaint brings up the paint fragment with one click, and each stroke call
 * adds one history entry, which the undo and redo counts rely on. The save test needs the page
 * file in the chapter's download folder, and the help test needs default shared preferences to
 * carry over between paint screens within one test.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.app;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.await;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.downloads;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.idle;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.launch;
import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.openChapter;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PagesActivity;
import com.draterel.Olevels.MasteringIslamiyat.util.CanvasView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.data.book.ChapterData;
import app.paint.PaintFragment;
import f.h.b.b.a.j_2;
import me.relex.photodraweeview.PhotoDraweeView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** The page views the pager holds, by the file each asks Fresco for. */
    static boolean showsPage(View page, File file) {
        PhotoDraweeView view = page.findViewById(R.id.my_image_view);
        // True only when the drawee has a placeholder and its controller's request equals one
        // built for Uri.fromFile(file), so it checks which file was asked for, not decoded pixels.
        return view.getHierarchy().hasPlaceholderImage() && ((PipelineDraweeController) view.getController())
                .isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(Uri.fromFile(file)).build());
    }

    /**
     * The idle between the click and the lookup lets the click's pending fragment work run; the
     * lookup gives null when the container is empty, and the cast fails if another fragment type
     * is there.
     */
    static PaintFragment openPaint(PagesActivity pages) {
        pages.paintButton.performClick();
        idle(0);
        return (PaintFragment) pages.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * One gesture sent straight to the canvas: down at (10,10), a move to (60,40) after 10 ms, and
     * up at (90,80) after 20 ms, all counted as a single history entry.
     */
    static void stroke(CanvasView canvas) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    /**
     * The qualifier fixes a 411 dp wide screen, which sets the banner size checked below;
     * openChapter(1, 3) is expected to open the chapter stored in chp_2, with three pages.
     */
    @Test
    @Config(qualifiers = "w411dp-h869dp")
    public void pagesShowFromTheChapterFolderWithTitleBannerAndBack() throws Exception {
        PagesActivity pages = openChapter(1, 3);
        assertEquals(3, pages.viewPager.getAdapter().getCount());
        File folder = downloads("chp_2");
        assertTrue(showsPage(pages.viewPager.getChildAt(0), new File(folder, "Textbook_math10_page_0.jpg")));
        assertTrue(showsPage(pages.viewPager.getChildAt(1), new File(folder, "Textbook_math10_page_1.jpg")));
        assertEquals(ChapterData.titles[1], pages.subjectNameView.getText().toString());

        j_2 banner = (j_2) pages.adContainer.getChildAt(0);
        assertEquals(pages.getString(R.string.admob_banner_pages), banner.adUnitId);
        // 411 dp wide: 50 * 411 / 320 = 64 dp high, within 50 and 90
        assertEquals(411, banner.adSize.width);
        assertEquals(64, banner.adSize.height);
        assertTrue(banner.adSize.n);

        pages.backButton.performClick();
        assertTrue(pages.isFinishing());

        // An intent whose only extra is the folder name still opens the screen, on the first page.
        PagesActivity noBundle = launch(new Intent(app(), PagesActivity.class).putExtra("name", "chp_2"));
        assertEquals(0, noBundle.viewPager.getCurrentItem());
    }

    @Test
    public void paintPenAndHighlighterDrawAndUndoRedoStayWithinTheStrokes() throws Exception {
        PaintFragment paint = openPaint(openChapter(0, 2));
        CanvasView canvas = paint.canvasView;
        assertNotNull(canvas.bitmap);

        paint.floatingMenu.open(false);
        paint.highlighterButton.performClick();
        assertFalse(paint.floatingMenu.isOpened());
        stroke(canvas);
        paint.penButton.performClick();
        stroke(canvas);
        // Index 0 is the entry that exists before any stroke, so the highlighter stroke is at 1
        // and the pen stroke at 2.
        Paint highlighter = canvas.paints.get(1);
        Paint pen = canvas.paints.get(2);
        // The highlighter's color is masked to its RGB bits because its alpha is checked
        // separately as 33; unmasked, GREEN would carry alpha 255.
        assertArrayEquals(new int[]{Color.GREEN & 0xFFFFFF, 33, 30}, new int[]{highlighter.getColor() & 0xFFFFFF, highlighter.getAlpha(), (int) highlighter.getStrokeWidth()});
        assertArrayEquals(new int[]{Color.RED, 8}, new int[]{pen.getColor(), (int) pen.getStrokeWidth()});

        // History starts with one entry, and two strokes bring it to 3; the test expects three
        // undos to stop at 1 and three redos to stop at 3.
        for (int i = 0; i < 3; i++) {
            paint.undoButton.performClick();
        }
        assertEquals(1, canvas.historyPointer);
        for (int i = 0; i < 3; i++) {
            paint.redoButton.performClick();
        }
        assertEquals(3, canvas.historyPointer);
        // Undo to 2, then a new stroke replaces the undone third entry instead of appending after
        // it, so the list stays at 3.
        paint.undoButton.performClick();
        stroke(canvas);
        assertEquals(3, canvas.paths.size());
        assertEquals(3, canvas.historyPointer);
    }

    @Test
    public void saveRewritesThePageRefreshesThePagerAndClosesButBackDoesNotSave() throws Exception {
        PagesActivity pages = openChapter(0, 2);
        File page = new File(downloads("chp_1"), "Textbook_math10_page_0.jpg");
        byte[] original = Files.readAllBytes(page.toPath());

        PaintFragment paint = openPaint(pages);
        stroke(paint.canvasView);
        // Back discards the stroke: the fragment is removed and the file keeps its original bytes.
        paint.backButton.performClick();
        idle(0);
        assertNull(pages.getSupportFragmentManager().findFragmentById(R.id.container));
        assertArrayEquals(original, Files.readAllBytes(page.toPath()));

        View shown = pages.viewPager.getChildAt(0);
        paint = openPaint(pages);
        stroke(paint.canvasView);
        paint.saveView.performClick();
        // Before it reads the toast and the file, the test waits for the state that saving ends
        // in, with the paint fragment gone from the container.
        await(() -> pages.getSupportFragmentManager().findFragmentById(R.id.container) == null);
        assertEquals("Page Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(java.util.Arrays.equals(original, Files.readAllBytes(page.toPath())));
        idle(0);
        // A different child view shows that saving made the pager rebuild the page rather than
        // reuse the old view.
        assertNotSame(shown, pages.viewPager.getChildAt(0));

        // no page image: the paint screen closes itself
        pages.getSupportFragmentManager().beginTransaction().replace(R.id.container, PaintFragment.newInstance(null, 0, "Textbook_math10_page_0", "chp_1")).addToBackStack(null).commit();
        idle(0);
        assertNull(pages.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void helpPromptShowsUntilConfirmedWithDontShowAgain() throws Exception {
        PagesActivity pages = openChapter(0, 1);
        PaintFragment paint = openPaint(pages);
        assertTrue(paint.helpPrompt.dialog.isShowing());
        assertEquals(pages.getString(R.string.help_items_string), paint.helpPrompt.message.getText().toString());
        paint.helpPrompt.g.performClick();
        assertFalse(paint.helpPrompt.dialog.isShowing());
        paint.backButton.performClick();
        idle(0);

        paint = openPaint(pages);
        paint.helpPrompt.f.setChecked(true);
        paint.helpPrompt.g.performClick();
        // The second paint screen still has a help prompt, so the first click did not store
        // NEVER_SHOW_AGAIN; this round stores it as true in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(pages).getBoolean("NEVER_SHOW_AGAIN", false));
        paint.backButton.performClick();
        idle(0);
        // Once the flag is stored, a new paint screen has no helpPrompt object at all, not merely
        // a hidden one.
        assertNull(openPaint(pages).helpPrompt);
    }
}
