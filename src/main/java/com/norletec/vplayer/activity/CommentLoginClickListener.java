/*
 * Opens the login screen with the app's transition when the login prompt in the comment list's
 * footer is tapped, using the handler's activity context.
 */
package com.norletec.vplayer.activity;

import android.view.View;

import com.norletec.vplayer.util.ActivityNavigator;

class CommentLoginClickListener implements View.OnClickListener
{
	final CommentResponseHandler handler;

	CommentLoginClickListener (CommentResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick (View view)
	{
		ActivityNavigator.startActivityWithTransition(handler.activity.context, LoginActivity.class);
	}
}
