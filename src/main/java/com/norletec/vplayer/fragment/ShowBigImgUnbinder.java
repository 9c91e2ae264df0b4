/*
 * Fills a ShowBigImgFragment's root, image and progress fields from the inflated view on
 * construction and nulls them on unbind. The null checks on viewRoot and progressBar elsewhere
 * depend on that clearing.
 */
package com.norletec.vplayer.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.norletec.vplayer.R;
import com.shizhefei.view.largeimage.LongImageView;

public class ShowBigImgUnbinder<T extends ShowBigImgFragment> implements Unbinder {
  protected T target;

  protected ShowBigImgUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.viewRoot = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.longImageView = finder.findRequiredViewAsType(source, R.id.iv_long, "field 'longImageView'", LongImageView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircleProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRoot = null;
    target.longImageView = null;
    target.progressBar = null;

    this.target = null;
  }
}
