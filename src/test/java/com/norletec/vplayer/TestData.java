package com.norletec.vplayer;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test and start helper: a fresh copy of the sample store, the stand-in server, and waiting for work
 * that other threads hand to the main thread.
 */
public final class TestData {
    private static StubServer server;

    private TestData() {
    }

    /** Points the stand-in store at a fresh copy of stubs/data/store. */
    public static File seedStore() throws IOException {
        File dir = Files.createTempDirectory("store").toFile();
        File[] tables = new File("stubs/data/store").listFiles();
        for (File table : tables) {
            Files.copy(table.toPath(), new File(dir, table.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("bmob.store.dir", dir.getPath());
        return dir;
    }

    /** Starts the stand-in comment and media server once for the whole run. */
    public static synchronized void startServer() throws IOException {
        if (server == null) {
            try {
                server = StubServer.start(8089, new File("stubs/data"));
            } catch (BindException e) {
                // another run on this machine serves the same sample data
            }
        }
    }

    /** Runs the main looper until check holds or about 5 s of real time have passed. */
    public static boolean idleUntil(Condition check) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.holds()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    public interface Condition {
        boolean holds();
    }
}
