/*
 * Robolectric tests for the main screen. They drive MainActivity's pager and its radio buttons and
 * check that the two stay in step both ways. They collect the page-statistics lines the activity
 * logs under the StatService tag and compare them with the expected sequence. They also check that
 * an update dialog appears only after the seeded store holds a version row. setUp reseeds the
 * store before every test, so a test may rewrite its files without affecting the next one.
 */
package com.norletec.vplayer.activity;

import android.app.AlertDialog;
import android.os.Looper;

import com.norletec.vplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The directory TestData.seedStore returns, reassigned before each test; the update test
     * writes AppVersion.json into it.
     */
    private File store;

    @Before
    public void setUp() throws Exception {
        store = TestData.seedStore();
    }

    /**
     * Keeps, in log order, only the StatService messages that start with "page", so other lines
     * under that tag can't disturb the compared list.
     */
    private static List<String> statistics() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            if (item.msg.startsWith("page")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void tabsAndPagesStayInStepAndEachPageIsCounted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // Setting the pager must check the matching radio button, and the radio clicks that follow
        // must move the pager.
        main.mViewPager.setCurrentItem(1);
        assertTrue(main.rbtnVideo.isChecked());
        main.rbtnArticle.performClick();
        assertEquals(3, main.mViewPager.getCurrentItem());
        main.rbtnStar.performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());
        // The expected list ends with an end line for the last page shown, which the test looks
        // for only after the pause.
        controller.pause();

        // Pages go 0, 1, 3 and back to 0, and each change is a start then an end line; the pause
        // closes the last page, giving eight lines.
        List<String> expected = new ArrayList<String>();
        String[] steps = {"page start 明星", "page end 明星", "page start 视频", "page end 视频", "page start 文章",
                "page end 文章", "page start 明星", "page end 明星"};
        for (String step : steps) {
            expected.add(step);
        }
        assertEquals(expected, statistics());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks posted during setup, so the version check has run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // With only the seeded store, no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // One row with version_i 2; a second activity built afterwards must show a dialog whose
        // message is that row's update_log.
        FileWriter writer = new FileWriter(new File(store, "AppVersion.json"));
        writer.write("[{\"objectId\":\"v2\",\"version_i\":2,\"version\":\"2.0\",\"update_log\":\"新功能\"}]");
        writer.close();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("新功能", shadowOf(dialog).getMessage().toString());
    }
}
