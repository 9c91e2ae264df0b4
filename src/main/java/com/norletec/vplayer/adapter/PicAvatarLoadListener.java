/*
 * PicAdapter uses this listener for the avatar on still-picture rows, and the decoded bitmap is
 * set on the circular view directly. Returning true from onResourceReady tells Glide the result is
 * handled, so it skips its own target update. Returning false from onException leaves failures to
 * Glide.
 */
package com.norletec.vplayer.adapter;

import android.graphics.Bitmap;

import de.hdodenhof.circleimageview.CircleImageView;

class PicAvatarLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {
    final PicAdapter adapter;
    final CircleImageView avatar;

    PicAvatarLoadListener(PicAdapter adapter, CircleImageView avatar) {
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
