package com.norletec.vplayer.fragment;

import java.util.List;

/**
 * Posted after refreshDelay. Passes a load-more page to adapter.notifyDataChangedAfterLoadMore(items, true).
 */
class ArticleAppendTask implements Runnable {
    final ArticleQueryListener owner;
    final List items;

    ArticleAppendTask(ArticleQueryListener owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.owner.adapter.notifyDataChangedAfterLoadMore(this.items, true);
    }
}
