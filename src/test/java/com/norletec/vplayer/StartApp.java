/*
 * Runs the app end to end under Robolectric's native graphics. It starts the local server, copies
 * the sample store before any activity is built, goes through the splash to MainActivity and waits
 * for the first rows of the list. Then it gives images from other threads time to arrive, prints
 * the visible texts depth first and draws the window into a PNG file.
 */
package com.norletec.vplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletec.vplayer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the app from its launcher activity under Robolectric, with the
 * stand-in server and a fresh copy of the sample store. Prints the texts on the screen and writes
 * target/screen.png. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Written as a JUnit test so the Robolectric runner sets up the Android environment for it.
     */
    @Test
    public void start() throws Exception {
        TestData.startServer();
        TestData.seedStore();
        final MainActivity main = TestData.startFromSplash();
        final RecyclerView stars = (RecyclerView) main.findViewById(R.id.recyclerview_refresh);
        // The result of idleUntil is ignored, so if no row appears within about 10 s the run still
        // goes on to print and draw whatever is on screen.
        TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return stars.getChildCount() > 0;
            }
        });
        // Let the avatars and covers arrive from the stand-in server.
        Thread.sleep(1500);
        // The real-time sleep lets the network threads finish; advancing the main looper clock
        // then delivers the results they posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // The decor view is the whole window, so the print and the picture both cover the action
        // bar and drawer as well as the content.
        View root = main.getWindow().getDecorView();
        System.out.println("Screen texts of " + main.getClass().getSimpleName() + ":");
        printTexts(root);
        // The bitmap takes the root's laid-out size; the qualifiers give a 360 by 640 dp screen at
        // xhdpi, which is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order; a view that isn't shown ends the walk of its
     * whole subtree, and TextViews with empty text, including empty EditTexts and Buttons, print
     * nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
