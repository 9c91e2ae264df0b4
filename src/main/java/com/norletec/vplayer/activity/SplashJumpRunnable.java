/*
 * Runnable posted by SplashActivity that opens MainActivity with a transition and finishes the
 * splash screen so Back does not return to it.
 */
package com.norletec.vplayer.activity;

import com.norletec.vplayer.util.ActivityNavigator;

class SplashJumpRunnable implements Runnable {
  final SplashActivity activity;

  SplashJumpRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
//跳转到该界面
    ActivityNavigator.startActivityWithTransition(activity.context,
            MainActivity.class);
    activity.finish();
  }
}
