/*
 * Forwards a swipe-to-refresh gesture to the owning AutoLoadActivity, which reloads its data
 * through refreshData.
 */
package com.norletec.vplayer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AutoLoadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final AutoLoadActivity activity;

  AutoLoadRefreshListener(AutoLoadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.refreshData();
  }
}
