/*
 * Binds the three list views of an AutoLoadActivity (recycler view, swipe-refresh layout and
 * no-result layout) to its fields when constructed, and clears them again in unbind, which may run
 * only once per instance.
 */
package com.norletec.vplayer.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

public class AutoLoadActivityUnbinder<T extends AutoLoadActivity> implements Unbinder {
  protected T activity;

  protected AutoLoadActivityUnbinder(T activity, Finder finder, Object source) {
    this.activity = activity;

    // Each lookup is required, so the layout in source must contain all three ids with views of
    // the given classes or binding stops.
    activity.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_refresh, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swiperefreshlayout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.llNoResult = finder.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // activity is null only after a previous unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llNoResult = null;

    this.activity = null;
  }
}
