/*
 * Glide bitmap listener for a star row's round avatar. On success it sets the bitmap on the avatar
 * and returns true, which tells Glide the result is handled. On failure it returns false, so
 * Glide's own error handling runs.
 */
package com.norletec.vplayer.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

class StarAvatarLoadListener implements RequestListener<String, Bitmap> {
    final StarAdapter adapter;
    final CircleImageView avatar;
    StarAvatarLoadListener(StarAdapter adapter, CircleImageView avatar)
    {
        this.adapter = adapter;
        this.avatar = avatar;
    }
    
    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        this.avatar.setImageBitmap(resource);
        return true;
    }
    
    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource)
    {
        return false;
    }
}
