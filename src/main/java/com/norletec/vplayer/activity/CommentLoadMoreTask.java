package com.norletec.vplayer.activity;

class CommentLoadMoreTask implements Runnable
{
	final CommentResponseHandler handler;

	CommentLoadMoreTask (CommentResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run ()
	{
		handler.activity.commentAdapter.a(handler.activity.comments, true);
	}
}
