/*
 * ButterKnife binder for ShowBigImgFragment; bind returns a ShowBigImgUnbinder, whose constructor
 * fills the root, image and progress views.
 */
package com.norletec.vplayer.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShowBigImgFragment$$ViewBinder<T extends ShowBigImgFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ShowBigImgUnbinder<T>(target, finder, source);
  }
}
