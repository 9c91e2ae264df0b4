/*
 * Posted by PicQueryListener with refreshDelay when a load-more page has rows. run reaches
 * PicFragment's adapter through listener.owner once the delay ends.
 */
package com.norletec.vplayer.fragment;

import com.norletec.vplayer.bean.PicData;

import java.util.List;

/**
 * Deferred load-more step. Passes items to adapter.notifyDataChangedAfterLoadMore(items, true).
 */
class PicAppendTask implements Runnable {
    final PicQueryListener listener;
    final List<PicData> items;

    PicAppendTask(PicQueryListener listener, List<PicData> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {
        this.listener.owner.adapter.notifyDataChangedAfterLoadMore(this.items, true);
    }
}
