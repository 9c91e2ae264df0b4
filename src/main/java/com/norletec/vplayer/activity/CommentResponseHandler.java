/*
 * Handles one comment-page HTTP request; the library calls onStart, then onSuccess or onFailure,
 * then onFinish. A response is parsed into the activity's comment list, and the first successful
 * response also builds and attaches the adapter. Page 0 replaces the adapter data, while later
 * pages are appended after the activity's refresh delay. An empty page closes load-more and adds a
 * footer chosen by whether a user is logged in. The loading dialog appears only around the first
 * request, tracked by the shared firstLoadDone flag.
 */
package com.norletec.vplayer.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.alibaba.fastjson.JSON;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.MeiPCommentData;
import com.norletec.vplayer.bean.UserData;

import cz.msebera.android.httpclient.Header;

class CommentResponseHandler extends com.loopj.android.http.TextHttpResponseHandler
{
	final MeiPCommentActivity activity;
	final int                 pageIndex;

	CommentResponseHandler (MeiPCommentActivity activity, final int pageIndex)
	{
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onStart ()
	{
		// Only the first request shows the blocking dialog; later refreshes and pages show none.
		if (!activity.firstLoadDone)
			activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString)
	{
		try
		{
			// activity.comments holds only the latest page, not the whole list; the adapter keeps
			// the accumulated data.
			activity.comments = JSON.parseArray(responseString, MeiPCommentData.class);
			if (activity.commentAdapter == null)
			{
				activity.commentAdapter = new com.norletec.vplayer.adapter.MeiPCommentAdapter(activity.context, activity.comments);
				activity.mRecyclerView.setAdapter(activity.commentAdapter);
				activity.commentAdapter.openLoadMore();
				activity.commentAdapter.setOnLoadMoreListener(activity);
				// Load-more is opened with at most 10 as its size: a first page of 4 items passes
				// 4, and a page of 25 passes 10.
				if (activity.commentAdapter.getData().size() < 10)
				{
					activity.commentAdapter.openLoadMore(activity.commentAdapter.getData().size(), true);
				}
				else
				{
					activity.commentAdapter.openLoadMore(10, true);
				}
			}

			if ((activity.comments != null && activity.comments.size() > 0))
			{
				if (pageIndex == 0)
				{
					activity.commentAdapter.setNewData(activity.comments);
					activity.mSwipeRefreshLayout.setRefreshing(false);
				}
				else
				{
					// Appending is deferred by refreshDelay through a Handler on this thread, and
					// CommentLoadMoreTask reads activity.comments when it fires.
					new Handler().postDelayed(new CommentLoadMoreTask(this), activity.refreshDelay);
				}
			}
			else
			{
				// nothing to show: hide the load-more footer and show an empty or login prompt
				if (pageIndex == 0) activity.commentAdapter.setNewData(activity.comments);
				activity.commentAdapter.notifyDataChangedAfterLoadMore(false);
				View view = null;
				// Logged-in users get the not_loading layout, while others get not_login with a
				// tappable link to the login screen.
				if (BmobUser.getCurrentUser(activity.context, UserData.class) != null)
				{
					view = LayoutInflater.from(activity.context)
							.inflate(R.layout.not_loading, (ViewGroup)activity.mRecyclerView.getParent(), false);
				}
				else
				{
					view = LayoutInflater.from(activity.context)
							.inflate(R.layout.not_login, (ViewGroup)activity.mRecyclerView.getParent(), false);
					view.findViewById(R.id.tv_un_login).setOnClickListener(new CommentLoginClickListener(this));
				}
				activity.commentAdapter.addFooterView(view);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		Toast.makeText(activity, "服务器忙，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish ()
	{
		// This runs after both success and failure, so the refresh indicator always stops and
		// firstLoadDone is set even if the first request fails.
		activity.mSwipeRefreshLayout.setRefreshing(false);
		if (!activity.firstLoadDone)
		{
			activity.firstLoadDone = true;
			activity.loadingDialog.dismiss();
		}
	}
}
