/*
 * Binds VideoActivity's VideoView by id when constructed and clears the field in unbind, which
 * throws if the bindings were already cleared.
 */
package com.norletec.vplayer.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

import io.vov.vitamio.widget.VideoView;

public class VideoActivityUnbinder<T extends VideoActivity> implements Unbinder {
  protected T activity;

  protected VideoActivityUnbinder(T activity, Finder finder, Object source) {
    this.activity = activity;

    // Required lookup: a layout without video_view, or with a view of another class there, stops
    // binding.
    activity.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;

    this.activity = null;
  }
}
