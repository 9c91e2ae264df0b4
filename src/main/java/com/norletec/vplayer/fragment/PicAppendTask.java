package com.norletec.vplayer.fragment;

import java.util.List;

/**
 * Deferred load-more step. Passes items to adapter.notifyDataChangedAfterLoadMore(items, true).
 */
class PicAppendTask implements Runnable {
    final PicQueryListener owner;
    final List items;

    PicAppendTask(PicQueryListener owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.owner.adapter.notifyDataChangedAfterLoadMore(this.items, true);
    }
}
