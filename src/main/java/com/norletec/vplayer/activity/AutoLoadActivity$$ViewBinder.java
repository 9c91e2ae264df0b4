/*
 * Implements ButterKnife's ViewBinder for AutoLoadActivity and its subclasses: bind passes target,
 * finder and source unchanged to a new AutoLoadActivityUnbinder and returns it.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AutoLoadActivity$$ViewBinder<T extends com.norletec.vplayer.activity.AutoLoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AutoLoadActivityUnbinder<T>(target, finder, source);
  }
}
