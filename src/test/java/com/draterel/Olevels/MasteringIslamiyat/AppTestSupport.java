package com.draterel.Olevels.MasteringIslamiyat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.PagesActivity;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The app's start path as the host drives it, and small files and waits for the tests. */
public final class AppTestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A small JPEG, as the book server would hold. */
    public static void jpg(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** A folder under the app's Downloads dir, where pages are kept. */
    public static File downloads(String folder) {
        return new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folder);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, while other threads work, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user leaves the screen: it is paused, stopped and destroyed. */
    public static void leave(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** The activity that this one started last, launched. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    /** ParentActivity from its MAIN/LAUNCHER intent, as a launcher starts it. */
    public static ParentActivity startApp() throws ClassNotFoundException {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Start screen, after the splash; Start; the chapter list. */
    public static ChapterActivity openChapterList() throws Exception {
        ParentActivity parent = startApp();
        idle(6000);
        parent.findViewById(R.id.button_start).performClick();
        idle(0);
        ChapterActivity chapters = next(parent);
        idle(0);
        return chapters;
    }

    /** The chapter list's card at this position, laid out. */
    public static View card(ChapterActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.fragment.getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A chapter with these page files, opened from the list. */
    public static PagesActivity openChapter(int position, int pageCount) throws Exception {
        for (int i = 0; i < pageCount; i++) {
            jpg(new File(downloads("chp_" + (position + 1)), "Textbook_math10_page_" + i + ".jpg"));
        }
        ChapterActivity chapters = openChapterList();
        card(chapters, position).performClick();
        PagesActivity pages = next(chapters);
        idle(0);
        return pages;
    }
}
