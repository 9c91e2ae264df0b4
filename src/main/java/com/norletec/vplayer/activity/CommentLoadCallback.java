/*
 * Handles one HTTP request for a page of comments on behalf of CommentActivity. onStart shows a
 * loading dialog only until the first load has finished, and onFinish stops the refresh spinner
 * and dismisses that dialog once. onSuccess parses the comment_list array and creates the adapter
 * on first use. It then replaces the list (page 0), schedules an append for later pages, or, on an
 * empty page, ends load-more and adds a footer that invites a user who is not logged in to log in.
 * Failures are only logged and shown as a toast.
 */
package com.norletec.vplayer.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.norletec.vplayer.R;
import com.norletec.vplayer.adapter.CommentAdapter;
import com.norletec.vplayer.bean.CommentData;
import com.norletec.vplayer.bean.UserData;

import cz.msebera.android.httpclient.Header;

class CommentLoadCallback extends com.loopj.android.http.TextHttpResponseHandler {
  final CommentActivity activity;

  /**
   * Page index the request was made for; 0 means a fresh load that replaces the list instead of
   * appending to it.
   */
  final int page;

  CommentLoadCallback(CommentActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public void onStart() {
    if (!activity.firstLoadDone) {
      activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
  }

  @Override
  public void onFinish() {
    activity.mSwipeRefreshLayout.setRefreshing(false);
    // firstLoadDone flips here, so later refreshes and load-more requests run without the dialog.
    if (!activity.firstLoadDone) {
      activity.firstLoadDone = true;
      activity.loadingDialog.dismiss();
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String response) {
    try {
      String commentListJson = com.alibaba.fastjson.JSON.parseObject(response).getString("comment_list");
      activity.comments = com.alibaba.fastjson.JSON.parseArray(commentListJson, CommentData.class);
      // The adapter is built once, from the first successful response; later pages reuse it and
      // only change its data.
      if (activity.commentAdapter == null) {
        activity.commentAdapter = new CommentAdapter(activity.context, activity.comments);
        activity.mRecyclerView.setAdapter(activity.commentAdapter);
        activity.commentAdapter.openLoadMore();
        activity.commentAdapter.setOnLoadMoreListener(activity);
        activity.commentAdapter.openLoadMore(5, true);
      }
      // A null or empty page ends load-more; on page 0 the list is also reset first, e.g. a
      // refresh that returns no comments shows an empty list plus the footer.
      if (activity.comments == null || activity.comments.size() <= 0) {
        if (page == 0) activity.commentAdapter.setNewData(activity.comments);
        activity.commentAdapter.notifyDataChangedAfterLoadMore(false);
        View v;
        //如果该用户没有登录 则显示未登录的view
        if (BmobUser.getCurrentUser(activity.context, UserData.class) == null) {
          //未登陆的View
          v = LayoutInflater.from(activity.context)
                  .inflate(R.layout.not_login, (ViewGroup) activity.mRecyclerView.getParent(), false);
          v.findViewById(R.id.tv_un_login).setOnClickListener(new LoginRedirectClickListener(this));
        } else {
          v = LayoutInflater.from(activity.context)
                  .inflate(R.layout.not_loading, (ViewGroup) activity.mRecyclerView.getParent(), false);
        }
        activity.commentAdapter.addFooterView(v);
      } else {
        if (page == 0) {
          activity.commentAdapter.setNewData(activity.comments);
          activity.mSwipeRefreshLayout.setRefreshing(false);
        } else {
          // Later pages are appended after refreshDelay by CommentAppendRunnable, which is given
          // this callback.
          new Handler().postDelayed(new CommentAppendRunnable(this), activity.refreshDelay);
        }
      }
    } catch (Exception e) {
      // Any exception, such as malformed JSON, is only printed and never reported to the user.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
    t.printStackTrace();
    Toast.makeText(activity.context, "服务器忙，请稍后重试", Toast.LENGTH_SHORT).show();
  }
}
