/*
 * Posted by ArticleFragment.loadData; after refreshDelay it reloads currentPage in refresh mode 0.
 */
package com.norletec.vplayer.fragment;

class ArticleDelayedLoadTask implements Runnable {
    final ArticleFragment fragment;

    ArticleDelayedLoadTask(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.currentPage, 0);
    }
}
