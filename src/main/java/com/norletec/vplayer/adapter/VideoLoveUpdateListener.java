/*
 * Reports the result of saving a video's like count. On success the count view shows the video's
 * current love value. On failure a short toast shows the server message, and the view is left as
 * it was.
 */
package com.norletec.vplayer.adapter;

import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.listener.UpdateListener;

import com.norletec.vplayer.bean.VideoData;

class VideoLoveUpdateListener extends UpdateListener {

    final VideoAdapter adapter;
    final TextView loveView;
    final VideoData video;

    VideoLoveUpdateListener(VideoAdapter adapter, TextView loveView, VideoData video) {
        this.adapter = adapter;
        this.loveView = loveView;
        this.video = video;
    }

    @Override
    public void onSuccess() {
        loveView.setText(video.getLove());
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.makeText(adapter.context, "服务器出错了：" + msg, Toast.LENGTH_SHORT).show();
    }
}
