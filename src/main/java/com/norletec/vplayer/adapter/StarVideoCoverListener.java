/*
 * Click handler for a star's video cover that lets only signed-in users play. If Bmob returns a
 * current UserData, it starts VideoActivity with the media video under "url" and the star's
 * recommend caption under "title", then overrides the transition. A null user gets a sign-in
 * toast, and LoginActivity is opened instead.
 */
package com.norletec.vplayer.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.norletec.vplayer.R;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.activity.LoginActivity;
import com.norletec.vplayer.activity.VideoActivity;
import com.norletec.vplayer.bean.StarData;
import com.norletec.vplayer.bean.StarMediaData;
import com.norletec.vplayer.bean.UserData;
import com.norletec.vplayer.util.ActivityNavigator;

class StarVideoCoverListener implements View.OnClickListener {
    final StarAdapter adapter;
    final StarMediaData media;
    final StarData star;
    StarVideoCoverListener(StarAdapter adapter, StarMediaData media, StarData star)
    {
        this.adapter = adapter;
        this.media = media;
        this.star = star;
    }
    
    @Override
    public void onClick(View view)
    {
    	UserData userData = BmobUser.getCurrentUser(adapter.context,
                UserData.class);
        if (userData != null) {
            Intent intent = new Intent(adapter.context, VideoActivity.class);
            intent.putExtra("url", media.getVideo());
            intent.putExtra("title", star.getRecommend_caption());
            // Next, the adapter's context is cast to BaseActivity for the transition override, so
            // it has to be one.
            adapter.context.startActivity(intent);
            ((BaseActivity) adapter.context).overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
        } else {
            Toast.makeText(adapter.context, "登录后查看精彩视频", Toast.LENGTH_SHORT).show();
            ActivityNavigator.startActivityWithTransition(adapter.context, LoginActivity.class);
        }
    }
}
