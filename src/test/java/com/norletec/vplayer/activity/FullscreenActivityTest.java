/*
 * Tests the show and hide behaviour of FullscreenActivity's controls, action bar and system bars.
 * Taps on the content toggle between the two states, each taking effect in steps timed with the
 * paused looper clock through idle; touching the button and calling delayedHide schedule a hide
 * some milliseconds later.
 */
package com.norletec.vplayer.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norletec.vplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    /**
     * The two system-UI flags that hide the status and navigation bars; tests mask the view's
     * flags with this value.
     */
    private static final int BARS_HIDDEN = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    private FullscreenActivity activity;
    private View content;
    private View controls;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class);
        activity = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        content = activity.findViewById(R.id.fullscreen_content);
        controls = activity.findViewById(R.id.fullscreen_content_controls);
    }

    @Test
    public void tapsHideAndBringBackControlsAndBars() {
        assertTrue(controls.isShown());
        assertTrue(activity.getSupportActionBar().isShowing());

        // The first tap hides the controls and action bar at once, while the bar flags stay clear
        // until 300 ms later.
        content.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(0, content.getSystemUiVisibility() & BARS_HIDDEN);
        idle(300);
        assertEquals(BARS_HIDDEN, content.getSystemUiVisibility() & BARS_HIDDEN);

        // The second tap clears the flags at once; the controls and action bar come back after 300
        // ms.
        content.performClick();
        assertEquals(0, content.getSystemUiVisibility() & BARS_HIDDEN);
        idle(300);
        assertTrue(controls.isShown());
        assertTrue(activity.getSupportActionBar().isShowing());

        // Touching the button schedules a hide 3000 ms later: still shown at 2900 ms, gone after
        // another 100 ms.
        touchButton();
        idle(2900);
        assertTrue(controls.isShown());
        idle(100);
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void delayedHideReplacesTheHideStillPending() {
        // The second call at 2000 ms replaces the hide due at 3000 ms, so controls are still shown
        // at 4000 ms and gone at 5000 ms.
        activity.delayedHide(3000);
        idle(2000);
        activity.delayedHide(3000);
        idle(2000);
        assertTrue(controls.isShown());
        idle(1000);
        assertEquals(View.GONE, controls.getVisibility());
    }

    private void touchButton() {
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN at (10, 10) with no meta state, inside the button's bounds.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.findViewById(R.id.dummy_button).dispatchTouchEvent(down);
        // Returns the event to the pool once the touch is dispatched; it must not be used after
        // this.
        down.recycle();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock by millis, running every post that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
