/*
 * Appends the comment page most recently stored on the activity to its adapter when this delayed
 * task runs, reaching both through the handler.
 */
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
		handler.activity.commentAdapter.notifyDataChangedAfterLoadMore(handler.activity.comments, true);
	}
}
