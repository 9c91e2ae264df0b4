/*
 * Calls the fragment's loadVideos with mode 0 and the fragment's page field as it reads when run,
 * not when the runnable was made.
 */
package com.norletec.vplayer.fragment;

/**
 * Reloads a VideoListFragment's current page in mode 0.
 */
class VideoReloadRunnable implements Runnable {
    final VideoListFragment fragment;

    VideoReloadRunnable(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadVideos(this.fragment.page, 0);
    }
}
