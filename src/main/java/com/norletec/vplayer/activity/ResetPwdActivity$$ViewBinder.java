/*
 * Binds a ResetPwdActivity for ButterKnife by building a ResetPwdActivityUnbinder from the target,
 * finder and source and returning it.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ResetPwdActivity$$ViewBinder<T extends com.norletec.vplayer.activity.ResetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ResetPwdActivityUnbinder<T>(target, finder, source);
  }
}
