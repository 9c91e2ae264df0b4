/*
 * Runs after the delay VideoQueryListener posts for a later page, passing its rows to
 * notifyDataChangedAfterLoadMore with true; the adapter already exists by then.
 */
package com.norletec.vplayer.fragment;

import com.norletec.vplayer.bean.VideoData;

import java.util.List;

class VideoAppendRunnable implements Runnable {
    final VideoQueryListener listener;
    final List<VideoData> data;

    VideoAppendRunnable(VideoQueryListener listener, List<VideoData> data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.owner.adapter.notifyDataChangedAfterLoadMore(data, true);
    }
}
