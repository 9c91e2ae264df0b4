/*
 * Opens the comment screen for a GIF row's post when its comment icon is tapped.
 */
package com.norletec.vplayer.adapter;

import android.view.View;

import com.norletec.vplayer.activity.CommentActivity;
import com.norletec.vplayer.bean.PicData;
import com.norletec.vplayer.util.ActivityNavigator;

class GifCommentClickListener implements View.OnClickListener {
    final PicAdapter adapter;
    final PicData data;

    GifCommentClickListener(PicAdapter adapter, PicData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The post id goes through CommentActivity's static topicId, which is set before the
        // activity starts. Each click overwrites whatever id an earlier click left there.
        CommentActivity.topicId = data.getId();
        ActivityNavigator.startActivityWithTransition(adapter.context, CommentActivity.class);
    }
}
