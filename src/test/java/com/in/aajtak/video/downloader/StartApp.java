/*
 * Runs with native graphics so that drawing the decor view into a bitmap renders real pixels.
 */
package com.in.aajtak.video.downloader;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import keyserver.KeyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: serves stubs/ as the key server, starts the main activity, prints the
 * keys it fetched and saves its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // "stubs" is resolved against the working directory, so this must run from the project
        // root; the port is the one in key_url.
        HttpServer server = KeyServer.start(new File("stubs"), Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.key_url)).getPort());
        AajTak_MainActivity activity;
        try {
            activity = Robolectric.buildActivity(AajTak_MainActivity.class).setup().get();
            // No executor is overridden here, so the fetch runs on its own thread; this polls up
            // to ten seconds, idling every 20 ms, until fifthKey shows the fetch finished.
            for (long end = System.currentTimeMillis() + 10000; activity.fifthKey == null && System.currentTimeMillis() < end; Thread.sleep(20))
                shadowOf(getMainLooper()).idle();
        } finally {
            // Stopped in finally so a failing start still frees the port.
            server.stop(0);
        }
        System.out.println("Keys: " + activity.firstKey + ", " + activity.secondKey + ", " + activity.thirdKey + ", " + activity.fourthKey + ", " + activity.fifthKey);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist; PNG is lossless
        // and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
