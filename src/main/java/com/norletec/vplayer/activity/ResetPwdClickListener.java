/*
 * Debounced click listener for the send-mail button: DebouncingOnClickListener drops rapid repeat
 * clicks, and each accepted click calls ResetPwdActivity.onClick.
 */
package com.norletec.vplayer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdClickListener extends DebouncingOnClickListener {
  final ResetPwdActivityUnbinder unbinder;

  final ResetPwdActivity activity;

  ResetPwdClickListener(ResetPwdActivityUnbinder unbinder, ResetPwdActivity activity) {
    this.unbinder = unbinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
