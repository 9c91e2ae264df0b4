/*
 * Shared setup for the tests and the start command. seedStore copies the sample tables to a new
 * temp directory and points the system property bmob.store.dir at it; startServer brings up the
 * local server on port 8089 once per JVM. startFromSplash and idleUntil drive Robolectric's paused
 * main looper, advancing its clock so delayed posts run, and idleUntil also sleeps in real time so
 * network threads can post their results.
 */
package com.norletec.vplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import com.norletec.vplayer.activity.MainActivity;
import com.norletec.vplayer.activity.SplashActivity;
import com.norletec.vplayer.bean.UserData;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test and start helper: a fresh copy of the sample store, the stand-in server, the start from the splash,
 * and waiting for work that other threads hand to the main thread.
 */
public final class TestData {
    /**
     * Shared by every test in the JVM; stays null when binding fails, so each later startServer
     * call tries again.
     */
    private static StubServer server;

    private TestData() {
    }

    /** Points the stand-in store at a fresh copy of stubs/data/store. */
    public static File seedStore() throws IOException {
        // A new directory on every call, so one test's changes, such as a new account, never reach
        // the next; the old copies are left in place.
        File dir = Files.createTempDirectory("store").toFile();
        // Relative to the working directory; listFiles gives null when the directory is absent,
        // and the loop then throws NullPointerException.
        File[] tables = new File("stubs/data/store").listFiles();
        for (File table : tables) {
            Files.copy(table.toPath(), new File(dir, table.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Set last, so the property names a directory only once all tables are copied into it.
        System.setProperty("bmob.store.dir", dir.getPath());
        return dir;
    }

    /** Starts the stand-in comment and media server once for the whole run. */
    public static synchronized void startServer() throws IOException {
        // The synchronized method and the null check make the start happen once, even with tests
        // on several threads.
        if (server == null) {
            try {
                server = StubServer.start(8089, new File("stubs/data"));
            } catch (BindException e) {
                // another run on this machine serves the same sample data
            }
        }
    }

    /** Starts the app from SplashActivity, lets the 2-second splash pass and opens the MainActivity it starts. */
    public static MainActivity startFromSplash() {
        // setup takes the activity through create, start and resume, which schedules the splash's
        // delayed start of the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the looper clock 2 s runs that delayed post, which starts MainActivity and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds MainActivity from the intent the splash sent, so it sees the same extras as on a
        // device.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Logs the sample user in through the stand-in account service. */
    public static void logIn(Context context) throws InterruptedException {
        // The same account the account tests log in with; it exists in the copied sample store.
        final UserData user = new UserData();
        user.setUsername("13800138000");
        user.setPassword("abc123");
        user.login(context, new SaveListener() {
            public void onSuccess() {
            }

            public void onFailure(int code, String msg) {
                // A failed login turns into an AssertionError carrying the store's message.
                throw new AssertionError(msg);
            }
        });
        // Runs only what is already queued on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on with real time, until check holds or about 10 s have passed. */
    public static boolean idleUntil(Condition check) throws InterruptedException {
        // 200 rounds of 50 ms looper time plus 50 ms real sleep: the looper clock moves at most 10
        // s and real time about 10 s. A timeout returns false instead of failing, so callers
        // assert on the result.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (check.holds()) {
                return true;
            }
            // The real sleep gives background threads, such as HTTP responses, time to post their
            // results before the next looper step.
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Checked on the test thread after each looper step in idleUntil.
     */
    public interface Condition {
        boolean holds();
    }
}
