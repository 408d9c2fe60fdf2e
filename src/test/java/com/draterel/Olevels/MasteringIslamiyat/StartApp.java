/*
 * Output goes to standard out as a line with "== " and the app name, then one "ClassName: text"
 * line per shown text view in depth-first order. The server is stopped in the finally block even
 * when launching, printing or drawing throws.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import bookserver.BookServer;

/**
 * The host's part, not a test: starts the book server stand-in over the folder given as -Dpages,
 * launches the app from its MAIN/LAUNCHER intent, lets the splash pass and prints the screen;
 * under NATIVE graphics (x86_64) it also writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both properties must be set: a missing http.proxyPort gives a null Integer that fails
        // when unboxed to int, and a missing pages property makes new File throw.
        HttpServer server = BookServer.start(Integer.getInteger("http.proxyPort"), new File(System.getProperty("pages")));
        try {
            View screen = AppTestSupport.startApp().getWindow().getDecorView();
            // Six seconds is the splash time that StartScreenTest expects to pass before the start
            // controls appear.
            AppTestSupport.idle(6000);
            System.out.println("== " + AppTestSupport.app().getString(R.string.app_name));
            print(screen);
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(picture));
                File png = new File("target/start-screen.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so Android ignores the quality argument.
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== picture: " + png.getAbsolutePath());
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Skips a view and its whole subtree unless it and every ancestor are visible and attached;
     * Button and other TextView subclasses print under their own class name.
     */
    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
