/*
 * Receives the splash screen's automatic login result: success only writes a debug log and failure
 * is ignored, so the splash flow goes on either way.
 */
package com.norletec.vplayer.activity;

import cn.bmob.v3.listener.SaveListener;

class AutoLoginResultListener extends SaveListener {
  final SplashActivity activity;

  AutoLoginResultListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int code, String msg) {
  }

  @Override
  public void onSuccess() {
    com.orhanobut.logger.Logger.d("自动登录成功", new Object[0]);

  }
}
