/*
 * Comment list for one star video. Each load asks media_comments for ten comments of a page, with
 * a CommentResponseHandler carrying the page number. Create and refresh load page 0, and each
 * load-more request fetches the next page.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;

import com.norletec.vplayer.adapter.MeiPCommentAdapter;
import com.norletec.vplayer.bean.MeiPCommentData;
import com.norletec.vplayer.util.HttpClient;

import java.util.List;

/**
 * 明星视频的评论
 */
public class MeiPCommentActivity extends AutoLoadActivity {
    //评论的视频id，打开界面前设置
    public static String mediaId;

    List<MeiPCommentData> comments;
    MeiPCommentAdapter commentAdapter;
    int page = 0;

    private void loadComments(int page) {
        // For page 2 the path reads media_comments?id=<mediaId>&page=2&count=10; mediaId is static
        // and is read on every request.
        HttpClient.get(this, "media_comments?id=" + mediaId + "&page=" + page + "&count=10",
                new CommentResponseHandler(this, page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("评论");
        loadComments(page);
    }

    @Override
    protected void refreshData() {
        page = 0;
        loadComments(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadComments(page);
    }
}
