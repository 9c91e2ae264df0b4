package com.norletec.vplayer.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A loaded avatar bitmap is drawn straight into the view and true is returned. A failed load
 * returns false and leaves the view unchanged.
 */
class StarAvatarLoadListener implements c<String, Bitmap> {
    final StarAdapter adapter;
    final CircleImageView avatar;
    StarAvatarLoadListener(StarAdapter adapter, CircleImageView avatar)
    {
        this.adapter = adapter;
        this.avatar = avatar;
    }
    
    @Override
    public boolean a(Bitmap resource, String model, k<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        this.avatar.setImageBitmap(resource);
        return true;
    }
    
    @Override
    public boolean a(Exception e, String model, k<Bitmap> target, boolean isFirstResource)
    {
        return false;
    }
}
