/*
 * Runnable that calls FullscreenActivity.hide, so hiding the UI can be posted with a delay.
 */
package com.norletec.vplayer.activity;

class FullscreenHideRunnable implements Runnable {
  final FullscreenActivity activity;

  FullscreenHideRunnable(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hide();
  }
}
