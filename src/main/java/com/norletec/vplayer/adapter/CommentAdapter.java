/*
 * Binds CommentData items to rows of the item_comment layout through BaseQuickAdapter. For each
 * row it sets the user name and the comment body, with four tab characters in front of the body.
 * It then loads the header URL with Glide into the round profile image.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.CommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData> {
    private Context context;

    public CommentAdapter(Context context, List<CommentData> data) {
        super(R.layout.item_comment, data);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, CommentData item, final int position) {
        helper //TextView
                .setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_post_content, "\t\t\t\t" + item.getBody());

        final CircleImageView civHeader = (CircleImageView) helper.getView(R.id.profile_image);
        // The listener puts the bitmap on the view itself and returns true, so Glide treats the
        // result as handled and does not also hand it to the target. Returning false on failure
        // leaves the error to Glide's default handling.
        Glide.with(mContext).load(item.getHeader()).asBitmap().listener(new RequestListener<String, Bitmap>() {

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                civHeader.setImageBitmap(resource);
                return true;
            }

            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).into(civHeader);
    }
}
