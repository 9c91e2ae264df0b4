/*
 * Runnable that puts the content view into immersive fullscreen by hiding the status and
 * navigation bars.
 */
package com.norletec.vplayer.activity;

import android.annotation.SuppressLint;
import android.view.View;

class FullscreenSystemUiRunnable implements Runnable {
  final FullscreenActivity activity;

  FullscreenSystemUiRunnable(FullscreenActivity activity) {
    this.activity = activity;
  }

  /**
   * IMMERSIVE_STICKY lets an edge swipe show the bars briefly without clearing these flags, and
   * LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION keeps the content layout from jumping as the bars
   * come and go.
   */
  @SuppressLint("InlinedApi")
  @Override
  public void run() {
    // Delayed removal of status and navigation bar

    // Note that some of these constants are new as of API 16 (Jelly Bean)
    // and API 19 (KitKat). It is safe to use them, as they are inlined
    // at compile-time and do nothing on earlier devices.
    activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }
}
