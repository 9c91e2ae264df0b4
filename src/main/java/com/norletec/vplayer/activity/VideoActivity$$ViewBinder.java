/*
 * ViewBinder entry point for VideoActivity: bind builds a VideoActivityUnbinder, which looks up
 * the VideoView at once and clears it later.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VideoActivity$$ViewBinder<T extends com.norletec.vplayer.activity.VideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new VideoActivityUnbinder<T>(target, finder, source);
  }
}
