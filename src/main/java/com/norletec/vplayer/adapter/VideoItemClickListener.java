/*
 * Opens a video when its row is tapped, but only for a logged-in user. With a current Bmob user it
 * starts VideoActivity with the video's uri and text as extras. Otherwise it shows a toast asking
 * the user to log in and opens the login screen.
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
import com.norletec.vplayer.bean.UserData;
import com.norletec.vplayer.bean.VideoData;
import com.norletec.vplayer.util.ActivityNavigator;

class VideoItemClickListener implements View.OnClickListener {

    final VideoAdapter adapter;
    final VideoData video;

    VideoItemClickListener(VideoAdapter adapter, VideoData video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // getCurrentUser returns null when nobody is logged in, and that null picks the login
        // branch.
        UserData u = BmobUser.getCurrentUser(adapter.context, UserData.class);
        if (u != null) {
            Intent intent = new Intent(adapter.context, VideoActivity.class);
            intent.putExtra("url", video.getVideo_uri());
            intent.putExtra("title", video.getText());
            // After the start, the context is cast to BaseActivity to apply the push-in
            // transition, so it must be one.
            adapter.context.startActivity(intent);
            ((BaseActivity) adapter.context).overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
        } else {
            Toast.makeText(adapter.context, "登录后查看精彩视频", Toast.LENGTH_SHORT).show();
            ActivityNavigator.startActivityWithTransition(adapter.context, LoginActivity.class);
        }
    }
}
