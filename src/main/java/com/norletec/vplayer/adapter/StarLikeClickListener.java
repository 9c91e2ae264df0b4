/*
 * Handles a tap on a star row's like icon. It records the star's objectId in the adapter's
 * likedIds and turns the icon red and disabled. It then floats a red "+1" tooltip above the icon,
 * raises the media's like count in memory and passes the count view, star and media to
 * StarAdapter.updateLikeCount.
 */
package com.norletec.vplayer.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.StarData;
import com.norletec.vplayer.bean.StarMediaData;
import com.norletec.vplayer.util.ViewAnimations;

class StarLikeClickListener implements View.OnClickListener {
    final StarAdapter adapter;
    final int position;
    final ImageView likeIcon;
    final StarMediaData media;
    final TextView countView;
    final StarData star;
    StarLikeClickListener(StarAdapter adapter, int position, ImageView likeIcon, StarMediaData media, TextView countView, StarData star)
    {
        this.adapter = adapter;
        this.position = position;
        this.likeIcon = likeIcon;
        this.media = media;
        this.countView = countView;
        this.star = star;
    }
    
    @Override
    public void onClick(View view)
    {
        // Liked state is kept by star, and each star is stored only once.
        if (!adapter.likedIds.contains(star.getObjectId())) {
            adapter.likedIds.add(star.getObjectId());
        }
        this.likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
        // With the icon disabled, a second tap on this row cannot count again until the row is
        // rebound.
        this.likeIcon.setEnabled(false);

        adapter.tooltip.setStyledText("+1", Color.RED, ViewAnimations.dp2px(adapter.mContext, 10.0f));
        adapter.tooltip.showAtAnchor(likeIcon);

        // Example: a count of 41 becomes 42 here, before any server call.
        int likes = media.getLikes_count() + 1;
        media.setLikes_count(likes);

        StarAdapter.updateLikeCount(adapter, countView, star, media);
    }
}
