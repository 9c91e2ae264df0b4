/*
 * Binds star rows for a list. convert parses each StarData's media JSON into StarMediaData and its
 * nested user JSON, fills the texts, and loads the avatar and cover with Glide. It then attaches
 * fresh listeners for like, comment, cover and play. Likes go through updateLikeCount, which
 * writes the changed media back into the star and saves it. likedIds marks stars already liked, so
 * their icon stays red and disabled on rebind.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.StarData;
import com.norletec.vplayer.bean.StarMediaData;
import com.widget.tooltip.TooltipPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for star videos. Each row's media JSON gives the author, cover, video and counts.
 */
public class StarAdapter extends BaseQuickAdapter<StarData> {
    Context context;
    /**
     * The shared "+1" tooltip.
     */
    TooltipPopup tooltip;
    /**
     * The objectIds of the stars liked in this session.
     */
    List<String> likedIds;

    public StarAdapter(Context context, List<StarData> data) {
        // item_video is the row layout used for every row; the tooltip and likedIds live as long
        // as this adapter.
        super(R.layout.item_video, data);
        this.context = context;
        tooltip = new TooltipPopup(context);
        likedIds = new ArrayList<String>();
    }

    /**
     * Saves the raised likes into the star's media JSON.
     */
    static void updateLikeCount(StarAdapter adapter, TextView countView, StarData star, StarMediaData media) {
        // The counts live inside the media string, so the whole StarMediaData is reserialized
        // before the star is updated by its objectId. The listener gets the same media and count
        // view.
        star.setMedia(JSON.toJSONString(media));
        star.update(adapter.mContext, star.getObjectId(), new StarLikeUpdateListener(adapter, countView, media));
    }

    @Override
    protected void convert(BaseViewHolder helper, StarData star, int position) {
        // The media JSON is parsed anew on every bind, so nothing here is cached between rows.
        StarMediaData media = JSON.parseObject(star.getMedia(), StarMediaData.class);
        JSONObject user = JSON.parseObject(media.getUser());
        helper.setText(R.id.tv_user_name, user.getString("screen_name"))
                .setText(R.id.tv_post_time, media.getCreated_at())
                .setText(R.id.tv_post_content, star.getRecommend_caption())
                .setText(R.id.tv_up_count, String.valueOf(media.getLikes_count()))
                .setText(R.id.tv_com_count, String.valueOf(media.getComments_count()));

        ImageView likeIcon = (ImageView) helper.getView(R.id.iv_up);
        // Both branches set the icon and the enabled state, because a reused row view may still
        // carry the previous star's state.
        if (likedIds.contains(star.getObjectId())) {
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
            likeIcon.setEnabled(false);
        } else {
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_gray_18dp);
            likeIcon.setEnabled(true);
        }
        // New listeners on each bind capture this row's position, views, media and star, replacing
        // any left on a recycled view.
        likeIcon.setOnClickListener(new StarLikeClickListener(this, position, likeIcon, media,
                (TextView) helper.getView(R.id.tv_up_count), star));
        helper.getView(R.id.iv_com).setOnClickListener(new StarCommentClickListener(this, star));

        CircleImageView avatar = (CircleImageView) helper.getView(R.id.profile_image);
        Glide.with(mContext).load(user.getString("avatar")).asBitmap().placeholder(R.mipmap.icon_user_info)
                .listener(new StarAvatarLoadListener(this, avatar)).into(avatar);
        ImageView cover = (ImageView) helper.getView(R.id.iv_post_content);
        Glide.with(mContext).load(media.getCover_pic()).asBitmap().placeholder(R.mipmap.loading).centerCrop().into(cover);
        cover.setOnClickListener(new StarVideoCoverListener(this, media, star));
        helper.getView(R.id.iv_play).setOnClickListener(new StarVideoClickListener(this, media, star));
    }
}
