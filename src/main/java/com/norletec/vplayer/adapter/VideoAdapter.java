/*
 * Binds VideoData posts to rows of the item_video layout. Each bind fills the name, time, text and
 * both counts, sets the like icon from the session's likedIds, loads the avatar and the video
 * cover, and attaches handlers. The like handler raises the love count in memory and saves it
 * through updateLikeCount. The comment handler passes the post id to CommentActivity. The play
 * button opens VideoActivity for a signed-in user and LoginActivity otherwise. A tap on the cover
 * goes to VideoItemClickListener.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.tooltip.TooltipPopup;
import com.norletec.vplayer.R;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.activity.CommentActivity;
import com.norletec.vplayer.activity.LoginActivity;
import com.norletec.vplayer.activity.VideoActivity;
import com.norletec.vplayer.bean.UserData;
import com.norletec.vplayer.bean.VideoData;
import com.norletec.vplayer.util.ActivityNavigator;
import com.norletec.vplayer.util.ViewAnimations;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoData> {
    Context context;
    TooltipPopup tooltip;

    /**
     * The objectIds of the posts liked in this session.
     */
    List<String> likedIds;

    public VideoAdapter(Context context, List<VideoData> data) {
        super(R.layout.item_video, data);
        this.context = context;

        tooltip = new TooltipPopup(context);
        likedIds = new ArrayList<String>();
    }

    /**
     * Saves the post under its objectId after love has been raised. The adapter, the count view
     * and the post are handed to VideoLoveUpdateListener for the result.
     */
    private void updateLikeCount(final TextView countView, final VideoData data) {
        data.update(mContext, data.getObjectId(),
                new VideoLoveUpdateListener(this, countView, data));
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoData data, final int position) {
        helper
                .setText(R.id.tv_user_name, data.getName())
                .setText(R.id.tv_post_time, data.getCreate_time())
                .setText(R.id.tv_post_content, data.getText())
                .setText(R.id.tv_up_count, data.getLove())
                .setText(R.id.tv_com_count, data.getHate());

        // Recycled rows keep old view state, so both branches below set the image and the enabled
        // flag explicitly.
        final TextView likeCount = (TextView) helper.getView(R.id.tv_up_count);
        final ImageView likeIcon = (ImageView) helper.getView(R.id.iv_up);
        //判断是否点赞，点赞了则设置图片，且不可点击
        if (likedIds.contains(data.getObjectId())) {
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
            likeIcon.setEnabled(false);
        } else {
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_gray_18dp);
            likeIcon.setEnabled(true);
        }
        likeIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Likes are keyed by post and stored once. The disabled icon blocks a repeat tap.
                if (!likedIds.contains(data.getObjectId())) {
                    likedIds.add(data.getObjectId());
                }
                likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
                likeIcon.setEnabled(false);

                // The tooltip is shared by all rows; if it is still showing from an earlier tap,
                // showAtAnchor does nothing.
                tooltip.setStyledText("+1", Color.RED, ViewAnimations.dp2px(mContext, 10));
                tooltip.showAtAnchor(likeIcon);

                // love is a decimal string: "7" parses to 7, becomes 8 and is stored back as "8".
                // Text that is not an integer throws NumberFormatException here.
                int countLike = Integer.valueOf(data.getLove()) + 1;
                data.setLove(String.valueOf(countLike));

                updateLikeCount(likeCount, data);
            }
        });

        helper.getView(R.id.iv_com).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The id is passed in a static field, not the intent, so it is set before the
                // start call.
                CommentActivity.topicId = data.getId();
                ActivityNavigator.startActivityWithTransition(context, CommentActivity.class);
            }
        });

        final CircleImageView civHeader = (CircleImageView) helper.getView(R.id.profile_image);

        Glide.with(mContext).load(data.getProfile_image()).asBitmap().placeholder(R.mipmap.icon_user_info).listener(new RequestListener<String, Bitmap>() {
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                // Setting the bitmap here and returning true tells Glide the result is handled, so
                // the target is skipped. The false return on failure keeps Glide's default error
                // handling.
                civHeader.setImageBitmap(resource);
                return true;
            }

            public boolean onException(Exception e, String model, Target<Bitmap> target,
                                               boolean isFirstResource) {
                return false;
            }
        }).into(civHeader);


        final ImageView ivPostImage = (ImageView) helper.getView(R.id.iv_post_content);

        // The cover is center-cropped to the image view, and the loading image shows until the
        // bitmap arrives.
        Glide
                .with(context)
                .load(data.getVideo_cover())
                .asBitmap()
                .placeholder(R.mipmap.loading)
                .centerCrop()
                .into(ivPostImage);

        helper.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Playback needs a signed-in user; a null current user leads to a toast and the
                // login screen instead.
                UserData userData = BmobUser.getCurrentUser(context,
                        UserData.class);
                if (userData != null) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("url", data.getVideo_uri());
                    intent.putExtra("title", data.getText());
                    // The transition override that follows casts context to BaseActivity, so this
                    // adapter must be built with such an activity.
                    context.startActivity(intent);
                    ((BaseActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
                } else {
                    Toast.makeText(context, "登录后查看精彩视频", Toast.LENGTH_SHORT).show();
                    ActivityNavigator.startActivityWithTransition(context, LoginActivity.class);
                }
            }
        });

        helper.getView(R.id.iv_post_content).setOnClickListener(new VideoItemClickListener(this, data));
    }
}
