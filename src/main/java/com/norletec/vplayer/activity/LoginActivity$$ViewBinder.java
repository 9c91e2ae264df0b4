/*
 * Binds a LoginActivity for ButterKnife by building a LoginActivityUnbinder from the target,
 * finder and source and returning it.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends com.norletec.vplayer.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LoginActivityUnbinder<T>(target, finder, source);
  }
}
