/*
 * Binds a MainActivity for ButterKnife by building a MainActivityUnbinder from the target, finder
 * and source and returning it.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends com.norletec.vplayer.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MainActivityUnbinder<T>(target, finder, source);
  }
}
