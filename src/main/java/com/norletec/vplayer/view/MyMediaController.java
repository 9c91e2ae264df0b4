/*
 * Vitamio MediaController with its own layout holding a back button, battery and clock, a seek
 * bar, a screen-size button and a volume/brightness panel. Touches go first to a GestureDetector
 * with ControllerGestureListener, which calls togglePlayback, toggleControls, adjustVolume and
 * adjustBrightness. Unhandled events reach the base class, and an unhandled finger lift hides the
 * panel and resets the adjustment baselines. The adjust methods need makeControllerView to have
 * run, since it looks up the panel views and the AudioManager.
 */
package com.norletec.vplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norletec.vplayer.R;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class MyMediaController extends MediaController {

    /**
     * Set only by the three-argument constructor; togglePlayback checks it for null, while
     * ScreenSizeClickListener calls it directly.
     */
    VideoView videoView;
    /**
     * Finished by BackClickListener and used for window brightness and display size; the layout
     * constructor takes it from the inflating context.
     */
    Activity activity;
    /**
     * Volume and brightness panel; adjustVolume and adjustBrightness show it and
     * OverlayHideHandler hides it.
     */
    View volumePanel;
    private AudioManager audioManager;
    /** 最大声音 */
    private int maxVolume;
    /** 当前声量 */
    private int startVolume = -1;
    /** 当前亮度 */
    private float startBrightness = -1f;

    TextView operationText;
    private ImageView operationIcon;
    private GestureDetector gestureDetector;
    private ImageView batteryIcon;
    private TextView batteryText;
    private ImageButton backButton;
    private TextView timeView;
    private Context context;
    /**
     * Display width read by the three-argument constructor and used as the controller's minimum
     * height; it stays 0 with the layout constructor.
     */
    private int screenWidth = 0;
    private SeekBar seekBar;
    private ImageButton screenSizeButton;
    private OnClickListener backClickListener = new BackClickListener(this);

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    private Handler hideHandler = new OverlayHideHandler(this);

    /**
     * Ends a drag. Resetting both baselines to -1 makes the next adjustVolume or adjustBrightness
     * read the current level again, and any pending hide is dropped before a new one is sent 1 ms
     * later.
     */
    private void scheduleOverlayHide() {
        startVolume = -1;
        startBrightness = -1f;
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 1);
    }

    /**
     * 顯示或隱藏控制bar
     */
    final void toggleControls() {
        if (isShowing())
            hide();
        else
            show();
    }

    /**
     * 调整音量
     */
    final void adjustVolume(float up) {
        // The first call of a drag takes the current music volume as the baseline and shows the
        // panel; later calls add to that baseline, not to the last result.
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0)
                startVolume = 0;
            volumePanel.setVisibility(View.VISIBLE);
            operationText.setVisibility(View.VISIBLE);
        }

        // up is a signed fraction of screen height: with maxVolume 15, baseline 6 and up 0.25,
        // index is 3 + 6 = 9, then clamped to 0..maxVolume.
        int index = (int) (maxVolume * up) + startVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        // Icon thresholds are fixed steps, not shares of maxVolume: 10 and up, 5 to 9, 1 to 4, and
        // 0.
        if (index >= 10) {
            operationIcon.setImageResource(R.drawable.volmn_100);
        } else if (index >= 5 && index < 10) {
            operationIcon.setImageResource(R.drawable.volmn_60);
        } else if (index > 0 && index < 5) {
            operationIcon.setImageResource(R.drawable.volmn_30);
        } else {
            operationIcon.setImageResource(R.drawable.volmn_no);
        }
        // Percent of maximum, truncated: 9 of 15 shows 60%.
        int i = (int) (index / (double) maxVolume * 100);
        operationText.setText(i + "%");
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /**
     * 调整亮度
     */
    final void adjustBrightness(float up) {
        // screenBrightness is negative while the window follows the system setting, and that or 0
        // starts from 0.5. The 0.01 floor therefore only lifts values between 0 and 0.01.
        if (startBrightness < 0) {
            startBrightness = activity.getWindow().getAttributes().screenBrightness;
            if (startBrightness <= 0.00f)
                startBrightness = 0.50f;
            if (startBrightness < 0.01f)
                startBrightness = 0.01f;
            volumePanel.setVisibility(View.VISIBLE);
            operationText.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        // Baseline plus the drag fraction, held to 0.01..1.0: baseline 0.5 and up 0.25 give 0.75,
        // shown as 75% with the 70 to 79 band's icon.
        lpa.screenBrightness = startBrightness + up;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        activity.getWindow().setAttributes(lpa);


        operationText.setText(((int) (lpa.screenBrightness * 100)) + "%");
        // Ten-point bands from 90 downward pick the icon; anything below 20 shares the last one.
        if (lpa.screenBrightness * 100 >= 90) {
            operationIcon.setImageResource(R.drawable.light_100);
        } else if (lpa.screenBrightness * 100 >= 80
                && lpa.screenBrightness * 100 < 90) {
            operationIcon.setImageResource(R.drawable.light_90);
        } else if (lpa.screenBrightness * 100 >= 70
                && lpa.screenBrightness * 100 < 80) {
            operationIcon.setImageResource(R.drawable.light_80);
        } else if (lpa.screenBrightness * 100 >= 60
                && lpa.screenBrightness * 100 < 70) {
            operationIcon.setImageResource(R.drawable.light_70);
        } else if (lpa.screenBrightness * 100 >= 50
                && lpa.screenBrightness * 100 < 60) {
            operationIcon.setImageResource(R.drawable.light_60);
        } else if (lpa.screenBrightness * 100 >= 40
                && lpa.screenBrightness * 100 < 50) {
            operationIcon.setImageResource(R.drawable.light_50);
        } else if (lpa.screenBrightness * 100 >= 30
                && lpa.screenBrightness * 100 < 40) {
            operationIcon.setImageResource(R.drawable.light_40);
        } else if (lpa.screenBrightness * 100 >= 20
                && lpa.screenBrightness * 100 < 30) {
            operationIcon.setImageResource(R.drawable.light_30);
        } else {
            operationIcon.setImageResource(R.drawable.light_20);
        }
    }

    /**
     * 切换播放状态
     */
    final void togglePlayback() {
        // Nothing happens when videoView was never set, as with the layout constructor.
        if (videoView != null)
            if (videoView.isPlaying())
                videoView.pause();
            else
                videoView.start();
    }

    public MyMediaController(Context context, VideoView videoView, Activity activity) {
        super(context);
        this.context = context;
        this.videoView = videoView;
        this.activity = activity;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        gestureDetector = new GestureDetector(context, new ControllerGestureListener(this));
    }

    /**
     * For a controller inflated from a layout: the activity is the context that inflates it, and
     * videoView stays unset.
     */
    public MyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Throws ClassCastException if the inflating context is not an Activity.
        this.activity = (Activity) context;
        gestureDetector = new GestureDetector(context, new ControllerGestureListener(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reports every key event as handled without passing it on, so no key, back included,
        // reaches the base controller or its child views this way.
        return true;
    }

    /**
     * Video layout mode, starting at 1, cycled 0 to 3 by ScreenSizeClickListener and passed to
     * VideoView.setVideoLayout.
     */
    int screenMode = 1;

    @Override
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Resources res = getResources();
        // The layout is found by name at runtime. Inflating with this as root attaches it and
        // returns this, so controller below is this view itself.
        int layoutId = res.getIdentifier("mymediacontroller", "layout",
                getContext().getPackageName());
        View controller = inflater.inflate(layoutId, this);
        controller.setMinimumHeight(screenWidth);
        backButton = (ImageButton) controller.findViewById(R.id.mediacontroller_top_back);
        batteryIcon = (ImageView) controller.findViewById(R.id.mediacontroller_imgBattery);
        backButton.setOnClickListener(backClickListener);
        batteryText = (TextView) controller.findViewById(R.id.mediacontroller_Battery);
        timeView = (TextView) controller.findViewById(R.id.mediacontroller_time);
        seekBar = (SeekBar) controller.findViewById(R.id.mediacontroller_seekbar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        screenSizeButton = (ImageButton) controller.findViewById(R.id.mediacontroller_play_changesize);
        screenSizeButton.setOnClickListener(new ScreenSizeClickListener(this));

        /*-------------- 手势操作声音，亮度 ----------------*/
        volumePanel = controller.findViewById(R.id.operation_volume_brightness);
        operationIcon = (ImageView)controller.findViewById(R.id.operation_bg);
        operationText = (TextView)controller.findViewById(R.id.operation_tv);
        operationText.setVisibility(View.GONE);

        // adjustVolume needs audioManager and maxVolume, so no volume gesture may reach it before
        // this method has run.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return controller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = true;
        // Events the detector handles end here with true; others go to the base class, and an
        // unhandled ACTION_UP first schedules hiding the panel.
        if (!gestureDetector.onTouchEvent(ev)) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    scheduleOverlayHide();
                    break;
            }
            res = super.onTouchEvent(ev);
        }
        return res;
    }

    public void setBattery(String battery) {
        // Returns before the views exist. battery must be a decimal integer string, since
        // Integer.valueOf throws NumberFormatException otherwise.
        if (timeView == null || batteryIcon == null)
            return;
        batteryText.setText(battery + "%");
        int i = Integer.valueOf(battery);
        // Fifteen-point bands pick the icon, with everything below 30 on battery_15: 20 shows
        // battery_15 and 50 shows battery_45.
        if (i < 15) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_15));
        }
        if (i < 30 && i >= 15) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_15));
        }
        if (i < 45 && i >= 30) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_30));
        }
        if (i < 60 && i >= 45) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_45));
        }
        if (i < 75 && i >= 60) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_60));
        }
        if (i < 90 && i >= 75) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_75));
        }
        if (i >= 90) {
            batteryIcon.setImageDrawable(getResources().getDrawable(
                    R.drawable.battery_90));
        }
    }

    public void setTime(String t) {
        if (timeView != null)
            timeView.setText(t);
    }
}
