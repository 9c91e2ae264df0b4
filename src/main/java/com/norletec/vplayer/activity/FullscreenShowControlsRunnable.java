/*
 * Runnable that brings back the action bar and makes the controls view visible, for posting after
 * a delay.
 */
package com.norletec.vplayer.activity;

import android.support.v7.app.ActionBar;
import android.view.View;

class FullscreenShowControlsRunnable implements Runnable {
  final FullscreenActivity activity;

  FullscreenShowControlsRunnable(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Delayed display of UI elements
    ActionBar actionBar = activity.getSupportActionBar();
    // getSupportActionBar returns null when the theme has no action bar.
    if (actionBar != null) {
      actionBar.show();
    }
    activity.controlsView.setVisibility(View.VISIBLE);
  }
}
