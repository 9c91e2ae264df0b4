/*
 * Comment list for one post. Each load requests the comments endpoint for topicId and a page
 * through HttpClient, with a CommentLoadCallback that carries that page number. Page 0 is loaded
 * on create and again on refresh.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;

import com.norletec.vplayer.adapter.CommentAdapter;
import com.norletec.vplayer.bean.CommentData;
import com.norletec.vplayer.util.HttpClient;

import java.util.List;

/**
 * 帖子的评论
 */
public class CommentActivity extends AutoLoadActivity {
    //评论的帖子id，打开界面前设置
    public static String topicId;

    List<CommentData> comments;
    CommentAdapter commentAdapter;
    int page = 0;

    private void loadComments(int page) {
        HttpClient.get(this, "comments?topic=" + topicId + "&page=" + page, new CommentLoadCallback(this, page));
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
        // The page is advanced before the request, so after the first load of page 0 the first
        // load-more asks for page=1.
        page++;
        loadComments(page);
    }
}
