/*
 * Puts the bitmap that Glide decodes for an avatar straight into the circular view. Returning true
 * from onResourceReady marks the result as handled, so Glide does not set it on the target itself.
 * Returning false from onException leaves the failure to Glide's own handling.
 */
package com.norletec.vplayer.adapter;

import android.graphics.Bitmap;

import de.hdodenhof.circleimageview.CircleImageView;

class AvatarLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {
    final CommentAdapter adapter;
    final CircleImageView avatar;

    AvatarLoadListener(CommentAdapter adapter, CircleImageView avatar) {
        this.adapter = adapter;
        this.avatar = avatar;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        avatar.setImageBitmap(bitmap);
        return true;
    }

    @Override
    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
