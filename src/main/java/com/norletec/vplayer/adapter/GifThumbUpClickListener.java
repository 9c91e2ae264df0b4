/*
 * Handles a like on a GIF row. It marks the post as liked in the adapter and turns the icon red
 * and disabled at once. It then adds one to the post's love count locally and asks the adapter to
 * save it, and the count text is rewritten once the server accepts.
 */
package com.norletec.vplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.PicData;

class GifThumbUpClickListener implements View.OnClickListener {

    final PicAdapter adapter;
    final int position;
    final ImageView thumbIcon;
    final PicData data;
    final TextView loveText;

    GifThumbUpClickListener(PicAdapter adapter, int pos, ImageView loveIcon, PicData data, TextView loveView) {
        this.adapter = adapter;
        position = pos;
        thumbIcon = loveIcon;
        this.data = data;
        loveText = loveView;
    }

    @Override
    public void onClick(View v) {
        // The post is recorded so a rebound row keeps its red, disabled icon.
        if (!adapter.likedIds.contains(data.getObjectId())) {
            adapter.likedIds.add(data.getObjectId());
        }
        thumbIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
        thumbIcon.setEnabled(false);
        // love must hold a decimal integer string; for "7" the post is saved with "8". Non-numeric
        // text makes Integer.valueOf throw before anything is saved.
        int love = Integer.valueOf(data.getLove());
        love++;
        data.setLove(String.valueOf(love));
        adapter.updateLove(loveText, data);
    }

}
