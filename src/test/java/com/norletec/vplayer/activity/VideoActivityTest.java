/*
 * Robolectric tests for VideoActivity and its media controller. play starts the local server
 * through TestData and builds the activity with url and title extras. It then finds the VideoView
 * and the controller, which sits two parents above the volume/brightness panel, and records the
 * display size. Most tests feed synthetic touches through tap, drag, lift and send, then read back
 * the panel, the stream volume, the window brightness or whether the controller shows. The helpers
 * share state: drag stores the down time that lift reuses, and top shifts every event sent. Time
 * moves only through the main looper's idle calls.
 */
package com.norletec.vplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.TestData;
import com.norletec.vplayer.dialog.ErrorDialogFragment;
import com.norletec.vplayer.view.MyMediaController;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static final String SAMPLE = "http://localhost:8089/media/sample.mp4";
    private static final String TITLE = "周末去海边拍的日落";

    /**
     * Kept so the resume test can pause, stop, restart and resume the same activity.
     */
    private ActivityController<VideoActivity> controller;
    private VideoActivity activity;
    private VideoView video;
    /**
     * The view that receives drags: play finds it in the layout, and the inflation test replaces
     * it with a MyMediaController it builds itself.
     */
    private MediaController mc;
    /**
     * Display size in pixels, read once in play; taps hit its centre and drags are placed as
     * fractions of it.
     */
    private int width;
    private int height;
    /**
     * Down time of the drag in progress, set by drag and reused by lift, so the UP belongs to the
     * same gesture.
     */
    private long down;
    /** How far below the top of the screen the controller that drags go to starts. */
    private float top;

    /** Starts the player with the extras a feed's play button puts in. */
    private void play(String url, boolean readable) throws Exception {
        TestData.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", TITLE);
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        activity = controller.get();
        video = (VideoView) activity.findViewById(R.id.video_view);
        mc = (MediaController) activity.findViewById(R.id.operation_volume_brightness).getParent().getParent();
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Only tests that expect playback wait for it; the error test passes false because its
        // video never plays.
        if (readable) {
            waitForPlaying();
        }
    }

    private void waitForPlaying() throws InterruptedException {
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return video.isPlaying();
            }
        }));
    }

    @Test
    public void opensFullScreenWithLoadingDialogUntilPrepared() throws Exception {
        play(SAMPLE, true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getSupportActionBar().isShowing());
        // After preparing, the loading dialog is no longer showing and its fragment is no longer
        // added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.loadingDialog.isAdded());
        TextView title = (TextView) activity.findViewById(R.id.mediacontroller_file_name);
        assertEquals(TITLE, title.getText().toString());
        assertTrue(title.isShown());
    }

    @Test
    public void unreadablePathShowsErrorWhoseConfirmClosesThePlayer() throws Exception {
        // Passes false so play does not wait for playback; the test polls for the error dialog
        // instead.
        play("http://localhost:8089/media/missing.mp4", false);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return errorDialog() != null;
            }
        }));
        errorDialog().getView().findViewById(R.id.btn_confirm).performClick();
        // Runs the work the confirm click posts, so the finish and the fragment removals happen
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(activity.loadingDialog.isAdded());
        assertNull(errorDialog());
    }

    /**
     * Returns the ErrorDialogFragment that is currently added, or null; a fragment still listed
     * but no longer added doesn't count, which lets the test assert the dialog is gone.
     */
    private ErrorDialogFragment errorDialog() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ErrorDialogFragment && fragment.isAdded()) {
                return (ErrorDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void tapsDoubleTapsAndDragsDriveThePlayer() throws Exception {
        play(SAMPLE, true);
        // A tap on the VideoView's parent hides the controller once 500 ms of idle time pass, and
        // the next tap shows it again.
        View screen = (View) video.getParent();
        assertTrue(mc.isShowing());
        tap(screen, SystemClock.uptimeMillis());
        idle(500);
        assertFalse(mc.isShowing());
        tap(screen, SystemClock.uptimeMillis());
        assertTrue(mc.isShowing());

        // Two taps 100 ms apart on the controller pause the video, and a second pair starting 600
        // ms after the first plays it again; all four times come from one base, so the gaps are
        // exact.
        long t = SystemClock.uptimeMillis();
        tap(mc, t);
        tap(mc, t + 100);
        assertFalse(video.isPlaying());
        tap(mc, t + 600);
        tap(mc, t + 700);
        assertTrue(video.isPlaying());
        // The controller is still showing half a second after the double taps.
        idle(500);
        assertTrue(mc.isShowing());

        // On the right edge, half the screen height upward gives a panel at 46% with the volmn_60
        // icon, and the music stream at 7.
        drag(width * 0.9f, height * 0.75f, height * 0.25f);
        assertPanel("46%", R.drawable.volmn_60);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Lifting ends the gesture and idles 100 ms, after which the panel is hidden.
        lift();
        assertFalse(activity.findViewById(R.id.operation_volume_brightness).isShown());

        // The left edge controls brightness: a quarter-screen drag upward gives 75% and a window
        // screenBrightness of 0.75.
        drag(width * 0.1f, height * 0.75f, height * 0.5f);
        assertPanel("75%", R.drawable.light_80);
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        lift();

        // a quarter of the screen up on a controller that starts 100 px below the top of the screen
        top = 100;
        // send subtracts top from every y, so these screen positions arrive in the controller's
        // own coordinates; the test expects volume 10.
        drag(width * 0.9f, height * 0.75f, height * 0.5f);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        lift();

        // The back button at the top of the controller finishes the activity.
        mc.findViewById(R.id.mediacontroller_top_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controllerMadeByLayoutInflationTakesTapsAndDrags() throws Exception {
        play(SAMPLE, true);
        // the constructor that inflation from a layout calls
        mc = new MyMediaController(activity, null);
        // The new controller is set on the VideoView before any touch, and the same tap, idle and
        // drag as with the stock controller must set the volume to 7.
        video.setMediaController(mc);
        tap(mc, SystemClock.uptimeMillis());
        idle(500);
        drag(width * 0.9f, height * 0.75f, height * 0.25f);
        assertEquals(7, ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        lift();
    }

    @Test
    public void volumeAndBrightnessStopAtTheirLimits() throws Exception {
        play(SAMPLE, true);
        // Each drag starts at one edge and runs to or past the other, pushing a value to its
        // limit: volume stops at 100% and 0%, brightness at 100% and 1% (screenBrightness 0.01,
        // not 0).
        drag(width * 0.9f, height, -height * 0.5f);
        assertPanel("100%", R.drawable.volmn_100);
        lift();
        drag(width * 0.9f, 0, height);
        assertPanel("0%", R.drawable.volmn_no);
        lift();
        drag(width * 0.1f, height, 0);
        assertPanel("100%", R.drawable.light_100);
        lift();
        drag(width * 0.1f, 0, height);
        assertPanel("1%", R.drawable.light_20);
        assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
        lift();
        // A full-height drag up the middle of the width shows no panel.
        drag(width * 0.5f, height, 0);
        assertFalse(activity.findViewById(R.id.operation_volume_brightness).isShown());
    }

    @Test
    public void screenSizeButtonCyclesTheFourLayoutIcons() throws Exception {
        play(SAMPLE, true);
        View button = mc.findViewById(R.id.mediacontroller_play_changesize);
        // The expected background icons in click order; four clicks go through all four.
        int[] icons = {R.mipmap.mediacontroller_screen_size, R.mipmap.mediacontroller_sreen_size_crop,
                R.mipmap.mediacontroller_sreen_size_100, R.mipmap.mediacontroller_screen_fit};
        for (int icon : icons) {
            button.performClick();
            assertEquals(icon, shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Checks that the panel is visible, shows the given percentage text, and has an image created
     * from the given drawable resource.
     */
    private void assertPanel(String text, int icon) {
        assertTrue(activity.findViewById(R.id.operation_volume_brightness).isShown());
        assertEquals(text, ((TextView) mc.findViewById(R.id.operation_tv)).getText().toString());
        ImageView image = (ImageView) mc.findViewById(R.id.operation_bg);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * A down and an up 10 ms apart at the centre of the display; the caller picks the time, so
     * taps can be spaced exactly.
     */
    private void tap(View view, long time) {
        send(view, MotionEvent.ACTION_DOWN, time, time, width / 2, height / 2);
        send(view, MotionEvent.ACTION_UP, time, time + 10, width / 2, height / 2);
    }

    /** Presses at x, fromY and moves to toY in two steps; lift() ends the drag. */
    private void drag(float x, float fromY, float toY) {
        down = SystemClock.uptimeMillis();
        send(mc, MotionEvent.ACTION_DOWN, down, down, x, fromY);
        // The move passes through the midpoint before reaching toY, so the controller sees the
        // motion in two steps.
        send(mc, MotionEvent.ACTION_MOVE, down, down + 20, x, (fromY + toY) / 2);
        send(mc, MotionEvent.ACTION_MOVE, down, down + 40, x, toY);
    }

    private void lift() {
        // The UP keeps the drag's down time and is sent at 0, 0; the idle afterwards lets the
        // panel hide.
        send(mc, MotionEvent.ACTION_UP, down, down + 60, 0, 0);
        idle(100);
    }

    /** A touch at x, y on the screen, given to the view in its own coordinates. */
    private void send(View view, int action, long down, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        // Moves the point up by top, turning screen y into the controller's own y; top stays 0
        // until a test sets it.
        event.offsetLocation(0, -top);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Advances the main looper's clock by the given time and runs whatever becomes due, which is
     * how delays such as the controller hiding elapse here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void controllerShowsBatteryByLevelRangeAndTimeOfDay() throws Exception {
        // A sticky broadcast sent before start reaches the receiver the activity registers, so 40
        // of scale 50 shows as 80% from the start.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(40, 50));
        play(SAMPLE, true);
        assertBattery("80%", R.drawable.battery_75);
        TextView time = (TextView) activity.findViewById(R.id.mediacontroller_time);
        assertEquals(DateFormat.format("HH:mm", System.currentTimeMillis()).toString(), time.getText().toString());
        // Two hours on, a time tick must update the HH:mm text to the new clock time.
        idle(TimeUnit.HOURS.toMillis(2));
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertEquals(DateFormat.format("HH:mm", System.currentTimeMillis()).toString(), time.getText().toString());

        // Each level is sent with scale 100, so the text is the level itself; 5 and 20 share
        // battery_15, while 35 moves to battery_30.
        int[] levels = {5, 20, 35, 50, 65, 95};
        int[] icons = {R.drawable.battery_15, R.drawable.battery_15, R.drawable.battery_30, R.drawable.battery_45,
                R.drawable.battery_60, R.drawable.battery_90};
        for (int i = 0; i < levels.length; i++) {
            activity.sendBroadcast(battery(levels[i], 100));
            idle(0);
            assertBattery(levels[i] + "%", icons[i]);
        }
    }

    /**
     * A battery-changed intent with only the level and scale extras.
     */
    private static Intent battery(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    private void assertBattery(String text, int icon) {
        assertEquals(text, ((TextView) activity.findViewById(R.id.mediacontroller_Battery)).getText().toString());
        ImageView image = (ImageView) activity.findViewById(R.id.mediacontroller_imgBattery);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reopenedVideoSeeksToThePausedPosition() throws Exception {
        play(SAMPLE, true);
        // Five seconds of playback before the pause, so the saved resumePosition is at least 5000
        // ms.
        idle(5000);
        controller.pause().stop();
        // resumePosition is held as a string and parsed here as milliseconds.
        long paused = Long.parseLong(activity.resumePosition);
        assertTrue(paused >= 5000);
        // Robolectric's stop and restart leave the window's visibility alone; a device hides and shows it.
        View window = activity.getWindow().getDecorView();
        window.dispatchWindowVisibilityChanged(View.GONE);
        // With the window gone, the video must stop.
        assertFalse(video.isPlaying());
        controller.restart().resume();
        window.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Waits for playback before the position is read.
        waitForPlaying();
        // playing again from there (the clock moves on while the test waits)
        long position = video.getCurrentPosition();
        // No earlier than the pause and within a second of it, which rules out playing from zero.
        assertTrue(position >= paused && position < paused + 1000);
    }
}
