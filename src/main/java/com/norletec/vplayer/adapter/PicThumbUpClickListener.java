/*
 * Handles a like on a still-picture row. It records the post in the adapter's liked set, turns the
 * icon red and disabled, and floats a red +1 tooltip above it. It then raises the post's love
 * count locally and saves it through the adapter, whose listener updates the count text.
 */
package com.norletec.vplayer.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.PicData;
import com.norletec.vplayer.util.ViewAnimations;

class PicThumbUpClickListener implements View.OnClickListener {

    final PicAdapter adapter;
    final int position;
    final ImageView thumbIcon;
    final PicData data;
    final TextView loveText;

    PicThumbUpClickListener(PicAdapter adapter, int pos, ImageView loveIcon, PicData data, TextView loveView) {
        this.adapter = adapter;
        position = pos;
        thumbIcon = loveIcon;
        this.data = data;
        loveText = loveView;
    }

    @Override
    public void onClick(View v) {
        // Recording the post keeps the icon red and disabled when its row is rebound.
        if (!adapter.likedIds.contains(data.getObjectId())) {
            adapter.likedIds.add(data.getObjectId());
        }
        thumbIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
        thumbIcon.setEnabled(false);
        // The +1 text is sized at 10dp, converted to pixels for this device.
        adapter.tooltip.setStyledText("+1", Color.RED, ViewAnimations.dp2px(adapter.mContext, 10.0F));
        adapter.tooltip.showAtAnchor(thumbIcon);
        // love must be a decimal integer string, so "12" becomes "13" before the save. Any other
        // text makes Integer.valueOf throw.
        int love = Integer.valueOf(data.getLove());
        love++;
        data.setLove(String.valueOf(love));
        adapter.updateLove(loveText, data);
    }

}
