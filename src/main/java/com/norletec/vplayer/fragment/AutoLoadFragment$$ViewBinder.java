/*
 * ButterKnife binder for AutoLoadFragment subclasses; bind returns an AutoLoadFragmentUnbinder
 * that fills the views and later clears them.
 */
package com.norletec.vplayer.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AutoLoadFragment$$ViewBinder<T extends AutoLoadFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new AutoLoadFragmentUnbinder<T>(target, finder, source);
  }
}
