/*
 * Restarts the three-second auto-hide countdown on each touch and returns false, so the touched
 * view still handles the event.
 */
package com.norletec.vplayer.activity;

import android.view.MotionEvent;
import android.view.View;

class FullscreenTouchListener implements View.OnTouchListener {
  final FullscreenActivity activity;

  FullscreenTouchListener(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    activity.delayedHide(3000);
    return false;
  }
}
