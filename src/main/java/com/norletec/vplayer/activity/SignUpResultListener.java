/*
 * Receives the Bmob sign-up result for SignUpActivity and keeps the entered email and password so
 * success can store them.
 */
package com.norletec.vplayer.activity;

import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

import org.simple.eventbus.EventBus;

class SignUpResultListener extends SaveListener {
  final SignUpActivity activity;

  final String email;

  final String password;

  SignUpResultListener(SignUpActivity activity, String email, String password) {
    this.activity = activity;
    this.email = email;
    this.password = password;
  }

  @Override
  public void onFailure(int code, String msg) {
    activity.btnSignUp.setProgress(0);
    // A message containing "already taken" gets a specific duplicate-username toast; any other
    // message is shown as received.
    if (msg.contains("already taken")) {
      Toast.makeText(activity, "该用户名已经注册，请更换用户名", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onSuccess() {
    activity.btnSignUp.setProgress(100);
    Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
    // Posts to the MainActivity.updateUser tag so subscribers there can refresh the user.
    EventBus.getDefault().post("", "MainActivity.updateUser");
    activity.finish();
    // The stored username and pwd are what SplashActivity.autoLogin reads on the next launch.
    activity.preferences.edit().putString("username",email).commit();
    activity.preferences.edit().putString("pwd",password).commit();

  }
}
