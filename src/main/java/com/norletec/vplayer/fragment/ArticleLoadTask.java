package com.norletec.vplayer.fragment;

/**
 * Reloads a VideoListFragment's current page in mode 0.
 */
class ArticleLoadTask implements Runnable {
    final VideoListFragment fragment;

    ArticleLoadTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadVideos(this.fragment.page, 0);
    }
}
