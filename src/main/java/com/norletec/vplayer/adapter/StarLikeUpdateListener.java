/*
 * Bmob update callback for a star like. On success it writes the media's current like count into
 * the count view, so the text changes only after the server accepts the update. On failure it
 * shows a short toast with the server's message and leaves the view unchanged.
 */
package com.norletec.vplayer.adapter;

import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.listener.UpdateListener;

import com.norletec.vplayer.bean.StarMediaData;

class StarLikeUpdateListener extends UpdateListener {
    final StarAdapter adapter;
    final TextView countView;
    final StarMediaData media;
    StarLikeUpdateListener(StarAdapter adapter, TextView countView, StarMediaData media)
    {
        this.adapter = adapter;
        this.countView = countView;
        this.media = media;
    }
    
    @Override
    public void onFailure(int code, String msg)
    {
        Toast.makeText(adapter.context, "服务器出错了：" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess()
    {
        this.countView.setText(String.valueOf(this.media.getLikes_count()));
    }
}
