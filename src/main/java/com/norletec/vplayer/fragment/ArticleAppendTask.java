/*
 * Runnable that ArticleQueryListener posts only when a load-more query returns rows. run reaches
 * the fragment's adapter through listener.owner when the delay ends, not when the task was posted.
 */
package com.norletec.vplayer.fragment;

import com.norletec.vplayer.bean.TextData;

import java.util.List;

/**
 * Posted after refreshDelay. Passes a load-more page to adapter.notifyDataChangedAfterLoadMore(items, true).
 */
class ArticleAppendTask implements Runnable {
    final ArticleQueryListener listener;
    final List<TextData> items;

    ArticleAppendTask(ArticleQueryListener listener, List<TextData> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {
        this.listener.owner.adapter.notifyDataChangedAfterLoadMore(this.items, true);
    }
}
