/*
 * Fills the recycler, refresh layout and no-result fields of an AutoLoadFragment from the bound
 * view when constructed, and sets them back to null on unbind, after which it holds no target.
 */
package com.norletec.vplayer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

public class AutoLoadFragmentUnbinder<T extends AutoLoadFragment> implements Unbinder {
  protected T target;

  protected AutoLoadFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup is required, so a layout without the id or with another view type fails here.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swiperefreshlayout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNoResult = finder.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llNoResult = null;

    this.target = null;
  }
}
