package com.norletec.vplayer.fragment;

import java.util.List;

/**
 * Hands a fetched page to the fragment's adapter once the posted delay has passed.
 */
class StarAppendRunnable implements Runnable {
    final StarQueryListener owner;
    final List data;

    StarAppendRunnable(StarQueryListener owner, List data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.owner.adapter.notifyDataChangedAfterLoadMore(data, true);
    }
}
