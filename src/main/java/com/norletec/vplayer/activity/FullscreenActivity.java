/*
 * Full-screen viewer that hides and shows its chrome in two steps. The action bar and controls
 * change at once, then a second-step runnable posted on hideHandler after UI_ANIMATION_DELAY runs.
 * hide and show each cancel the other's pending second step. visible records the last requested
 * state, so toggle always picks the opposite.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.norletec.vplayer.R;

/**
 * 全屏界面：点击内容切换状态栏、导航栏、标题栏和控制栏的显示
 */
public class FullscreenActivity extends AppCompatActivity {
    //隐藏或显示后，系统栏或控件变化前的延时
    private static final int UI_ANIMATION_DELAY = 300;

    /**
     * All three runnables go through this one handler, so removeCallbacks can cancel a pending
     * step before it runs.
     */
    private final Handler hideHandler = new Handler();
    private final Runnable hidePart2Runnable = new FullscreenSystemUiRunnable(this);
    private final Runnable showPart2Runnable = new FullscreenShowControlsRunnable(this);
    private final Runnable hideRunnable = new FullscreenHideRunnable(this);

    View contentView;
    View controlsView;
    private boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        visible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new FullscreenClickListener(this));
        findViewById(R.id.dummy_button).setOnTouchListener(new FullscreenTouchListener(this));
    }

    void toggle() {
        if (visible) {
            hide();
        } else {
            show();
        }
    }

    void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        visible = false;
        // Drops a pending show step, so a hide within 300 ms of a show is not undone when that
        // step fires.
        hideHandler.removeCallbacks(showPart2Runnable);
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY);
    }

    void show() {
        // setSystemUiVisibility replaces the whole flag set, so leaving out the hide flags here
        // brings the status and navigation bars back while keeping the full-screen layout.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        visible = true;
        hideHandler.removeCallbacks(hidePart2Runnable);
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY);
    }

    //延时隐藏，取消之前的隐藏
    void delayedHide(int delayMillis) {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }
}
