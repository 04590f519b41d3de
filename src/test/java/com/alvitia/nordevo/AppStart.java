/*
 * Starts the tide server on a free port, points the app at it through a system property, then
 * starts whichever activity the manifest marks as launcher. After letting the main looper run, it
 * walks the decor view to print every visible text and draws that view into a PNG. The server is
 * stopped in a finally block, so a failed run does not leave the port open.
 */
package com.alvitia.nordevo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tideserver.TideServer;

/**
 * The README's start command: the stand-in tide server on 127.0.0.1, the app pointed at it (nordevo.api), the
 * manifest's launcher activity started under Robolectric; prints the texts on screen and saves target/start-screen.png.
 * Run alone: mvn -B -q test -Dtest=AppStart (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the operating system pick a free port, and the real port is read back from
        // the bound address.
        HttpServer server = TideServer.start(0);
        System.setProperty("nordevo.api", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Context context = ApplicationProvider.getApplicationContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            // The launcher is found from the manifest at run time, so renaming the start activity
            // needs no change here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Fifty rounds of idling and 20 ms sleeps, about one second, give HTTP answers from
            // the server's threads time to be posted to the main looper before the screen is read.
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size; Robolectric's native graphics mode
            // draws real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth-first in child order; Button is a TextView, so button labels print as
     * well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // An invisible or gone view is skipped together with its whole subtree.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
