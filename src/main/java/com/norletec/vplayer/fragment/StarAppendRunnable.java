/*
 * Runs after the delay StarQueryListener posts for a later page, passing its rows to
 * notifyDataChangedAfterLoadMore with true; the adapter already exists by then.
 */
package com.norletec.vplayer.fragment;

import com.norletec.vplayer.bean.StarData;

import java.util.List;

class StarAppendRunnable implements Runnable {
    final StarQueryListener listener;
    final List<StarData> data;

    StarAppendRunnable(StarQueryListener listener, List<StarData> data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.owner.adapter.notifyDataChangedAfterLoadMore(data, true);
    }
}
