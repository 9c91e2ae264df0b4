/*
 * Binds TextData posts to rows of the item_text layout and wires each row's actions. A bind fills
 * the name, time, text and both counts, sets the like icon from likedIds and loads the avatar. A
 * like tap marks the post as liked, shows a floating "+1", raises the love value in memory and
 * saves the post, and the save callback rewrites the count. A comment tap passes the post id to
 * CommentActivity and opens it.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.tooltip.TooltipPopup;
import com.norletec.vplayer.R;
import com.norletec.vplayer.activity.CommentActivity;
import com.norletec.vplayer.bean.TextData;
import com.norletec.vplayer.util.ActivityNavigator;
import com.norletec.vplayer.util.ViewAnimations;

import cn.bmob.v3.listener.UpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends BaseQuickAdapter<TextData> {
    Context context;
    /**
     * One popup serves every row, and showAtAnchor ignores calls while it is visible, so only one
     * "+1" shows at a time.
     */
    TooltipPopup tooltip;
    /**
     * The objectIds of the posts liked in this session, so the liked state stays with the post when
     * a refresh moves it to another row.
     */
    List<String> likedIds;
    public TextAdapter(Context context, List<TextData> data) {
        super(R.layout.item_text, data);
        this.context = context;
        //新建点赞的动画tooltip
        tooltip  = new TooltipPopup(context);
        likedIds = new ArrayList<String>();
    }
    /**
     * Saves the post under its objectId. The count view is rewritten from the post's love value
     * only when the server confirms. On failure a toast shows the server message, while the
     * in-memory love value stays raised.
     */
    private void updateLikeCount(final TextView countView, final TextData data) {
        data.update(mContext, data.getObjectId(), new UpdateListener() {
            public void onSuccess() {
                //点赞数加1
                countView.setText(data.getLove());
            }

            public void onFailure(int code, String msg) {
                Toast.makeText(context, "服务器出错了：" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void convert(final BaseViewHolder helper, final TextData data, final int position) {
        helper //TextView
                .setText(R.id.tv_user_name, data.getName())
                .setText(R.id.tv_post_time, data.getCreate_time())
                .setText(R.id.tv_post_content, data.getText())
                .setText(R.id.tv_up_count, data.getLove())
                .setText(R.id.tv_com_count, data.getHate());

        // Rows are recycled, so both branches below set the icon image and the enabled flag;
        // otherwise a reused row could keep another post's red, disabled icon.
        final TextView likeCount = (TextView) helper.getView(R.id.tv_up_count);
        final ImageView likeIcon = (ImageView) helper.getView(R.id.iv_up);
        //判断是否点赞，点赞了则设置图片，且不可点击
        if(likedIds.contains(data.getObjectId())){
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
            likeIcon.setEnabled(false);
        } else{
            likeIcon.setImageResource(R.mipmap.ic_thumb_up_gray_18dp);
            likeIcon.setEnabled(true);
        }
        //设置点赞事件监听事件OnClickListener
        likeIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(android.view.View v) {
                // Likes are keyed by post, and each post is stored once.
                if (!likedIds.contains(data.getObjectId())) {
                    likedIds.add(data.getObjectId());
                }
                //点赞时将点赞图标变成红色，且禁止点击
                likeIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
                likeIcon.setEnabled(false);
                //设置ToolTip的文本为+1，颜色为红色，字体大小为10dp
                tooltip.setStyledText("+1", Color.RED, ViewAnimations.dp2px(mContext, 10));
                //显示ToolTip
                tooltip.showAtAnchor(likeIcon);
                //点赞数加1
                int countLike = Integer.valueOf(data.getLove()) + 1;
                // love is held as a decimal string: "12" parses to 12, becomes 13 and is stored
                // back as "13". A value that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                data.setLove(String.valueOf(countLike));
                //同步到服务器
                updateLikeCount(likeCount, data);
            }
        });
        //设置评论事件监听事件OnClickListener
        helper.getView(R.id.iv_com).setOnClickListener(new View.OnClickListener() {

            public void onClick(android.view.View v) {
                // The id goes through a static field of CommentActivity, so it has to be set
                // before the activity starts.
                CommentActivity.topicId = data.getId();
                ActivityNavigator.startActivityWithTransition(context, CommentActivity.class);
            }
        });

        final CircleImageView civHeader = (CircleImageView) helper.getView(R.id.profile_image);

        //加载头像
        Glide.with(mContext).load(data.getProfile_image()).asBitmap().placeholder(R.mipmap.icon_user_info).listener(new RequestListener<String, Bitmap>() {
            // Returning true marks the bitmap as handled, so Glide skips the target and the bitmap
            // is set here. Returning false on failure keeps Glide's default error path.
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                civHeader.setImageBitmap(resource);
                return true;
            }
            public boolean onException(Exception e, String model, Target<Bitmap> target,
                                               boolean isFirstResource) {
                return false;
            }
        }).into(civHeader);
    }

}
