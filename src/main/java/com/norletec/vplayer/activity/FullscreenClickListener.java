/*
 * Calls the fullscreen activity's toggle method on every click of the view it is attached to.
 */
package com.norletec.vplayer.activity;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener
{
	final FullscreenActivity activity;

	FullscreenClickListener (FullscreenActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick (View view)
	{
		activity.toggle();
	}
}
