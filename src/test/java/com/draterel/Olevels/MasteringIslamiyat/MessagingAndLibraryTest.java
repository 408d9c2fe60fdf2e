/*
 * Robolectric tests of code reached outside the screens. They cover MyMessagingService turning
 * push intents into a notification, two classes of the f.j.a package driven through their own
 * methods, and NativeLoader's one-time delegate setup. Each test drives its subject directly
 * without launching an activity. The NativeLoader test clears the static delegate before it
 * starts.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import static com.draterel.Olevels.MasteringIslamiyat.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;
import com.facebook.soloader.m.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import f.j.a.a_2;
import f.j.a.b_2;
import f.j.a.s;
import f.j.a.v;
import f.j.a.x;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class MessagingAndLibraryTest {

    /** A push message as the messaging library hands it to the service. */
    static Intent push(String title, String body) {
        // Built by hand so handleIntent can be fed without a live messaging connection; the title
        // and body extras are what the notification must show.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "book-updates")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
    }

    @Test
    public void pushMessageShowsOneNotificationThatOpensTheStartScreen() {
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        // Two messages in a row, yet the manager holds only the second, so both are posted under
        // the same id and the later one replaces the earlier.
        service.handleIntent(push("New chapter", "Chapter 3 is updated"));
        service.handleIntent(push("Keybook", "Keybook pages are ready"));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Keybook", shadowOf(notification).getContentTitle().toString());
        assertEquals("Keybook pages are ready", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        // Auto-cancel removes it once tapped, and its content intent opens ParentActivity, the
        // start screen.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(ParentActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void assetHandlerTakesOnlyAndroidAssetAddressesAndReadsThemFromDisk() throws Exception {
        b_2 handler = new b_2(app());
        assertFalse(handler.c(new v(Uri.parse("file:///sdcard/page.jpg"))));
        assertFalse(handler.c(new v(Uri.parse("http://books.example/android_asset/page.jpg"))));
        v readme = new v(Uri.parse("file:///android_asset/geoid_map/README.md"));
        assertTrue(handler.c(readme));

        x.a_2 result = handler.f(readme, 0);
        assertSame(s.d_2.DISK, result.b);
        assertTrue(Okio.buffer(result.a).readUtf8().startsWith("These binary protos"));
        try {
            handler.f(new v(Uri.parse("file:///android_asset/missing.jpg")), 0);
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void requestActionHoldsItsTargetWeaklyAndItsTagFallsBackToItself() throws Exception {
        s loader = new s();
        Object target = new Object();
        a_2<Object> action = new a_2<Object>(loader, target, new v(Uri.EMPTY), 0, 0, 0, null, "key", null, false) {
            @Override
            public void b(Bitmap result, s.d_2 from) {
            }

            @Override
            public void c(Exception e) {
            }
        };
        assertSame(action, action.j);
        assertSame(target, action.d());
        assertFalse(action.l);
        action.a();
        assertTrue(action.l);

        // Drops the test's own strong reference, so only the collector decides when the object
        // goes.
        target = null;
        Reference<?> collected = null;
        List<byte[]> pressure = new ArrayList<>();
        // Up to 50 rounds, each asking for a collection and adding 1 MiB (1 << 20 bytes) kept
        // reachable in pressure to push memory up, and stopping as soon as a reference comes back.
        for (int i = 0; i < 50 && collected == null; i++) {
            System.gc();
            pressure.add(new byte[1 << 20]);
            collected = loader.m.remove(100);
        }
        assertSame(action, ((a_2.a_3<?>) collected).a);
        assertNull(action.d());
    }

    /** A delegate that notes each load as "name:flags" and answers as it is told. */
    static NativeLoaderDelegate delegate(List<String> loaded, boolean answer) {
        return new NativeLoaderDelegate() {
            @Override
            public boolean loadLibrary(String name, int flags) {
                loaded.add(name + ":" + flags);
                return answer;
            }

            @Override
            public String getLibraryPath(String name) {
                return null;
            }

            @Override
            public int getSoSourcesVersion() {
                return 0;
            }
        };
    }

    @Test
    public void nativeLoaderLoadsOnlyThroughItsOneDelegate() {
        // The delegate is static and outlives one test, and init cannot be called twice, so it is
        // reset by hand here.
        NativeLoader.sDelegate = null;
        assertFalse(NativeLoader.isInitialized());
        try {
            // Loading before init throws IllegalStateException rather than returning false.
            NativeLoader.loadLibrary("pages");
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("NativeLoader has not been initialized."));
        }
        List<String> loaded = new ArrayList<>();
        NativeLoader.init(delegate(loaded, true));
        assertTrue(NativeLoader.isInitialized());
        // The call reaches the recording delegate with flags 0, and its true answer is returned as
        // is.
        assertTrue(NativeLoader.loadLibrary("pages"));
        assertEquals("[pages:0]", loaded.toString());
        try {
            // Re-initializing fails even with a different delegate, which is why sDelegate is
            // nulled at the start instead.
            NativeLoader.init(delegate(new ArrayList<>(), false));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Cannot re-initialize NativeLoader.", expected.getMessage());
        }
    }
}
