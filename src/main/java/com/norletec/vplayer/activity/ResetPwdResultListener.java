/*
 * Reports a password-reset email result to ResetPwdActivity. Failure resets the progress button to
 * 0 and shows the server message; success fills it to 100, tells the user to check their mailbox
 * and closes the screen.
 */
package com.norletec.vplayer.activity;

import android.widget.Toast;

import cn.bmob.v3.listener.ResetPasswordByEmailListener;

class ResetPwdResultListener extends ResetPasswordByEmailListener {
  final ResetPwdActivity activity;

  ResetPwdResultListener(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int code, String msg) {
    activity.btnSendMail.setProgress(0);
    Toast.makeText(activity, "发送邮件失败"+msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess() {
    activity.btnSendMail.setProgress(100);

    Toast.makeText(activity, "请到您的邮箱里重置密码", Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
