/*
 * Opens the comment screen for one star entry. It parses the star's media field as a JSON object
 * and stores its "id" string in MeiPCommentActivity's static mediaId, then starts that activity.
 */
package com.norletec.vplayer.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norletec.vplayer.activity.MeiPCommentActivity;
import com.norletec.vplayer.bean.StarData;
import com.norletec.vplayer.util.ActivityNavigator;

class StarCommentClickListener implements View.OnClickListener {
    final StarAdapter adapter;
    final StarData star;
    StarCommentClickListener(StarAdapter adapter, StarData star)
    {
        this.adapter = adapter;
        this.star = star;
    }
    
    @Override
    public void onClick(View view)
    {
    	// The id travels through a static field, so it is set before the start call; media text
    	// that is not a JSON object makes parseObject throw.
    	MeiPCommentActivity.mediaId = JSON.parseObject(star.getMedia()).getString("id");
        ActivityNavigator.startActivityWithTransition(adapter.context, MeiPCommentActivity.class);
    }
}
