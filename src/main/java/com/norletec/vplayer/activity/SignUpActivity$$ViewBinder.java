/*
 * ViewBinder entry point for SignUpActivity: bind builds a SignUpActivityUnbinder, which looks up
 * the views at once and clears them later.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SignUpActivity$$ViewBinder<T extends com.norletec.vplayer.activity.SignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SignUpActivityUnbinder<T>(target, finder, source);
  }
}
