/*
 * Calls BmobUpdateAgent.update with the main activity whenever this runnable is executed.
 */
package com.norletec.vplayer.activity;

import cn.bmob.v3.update.BmobUpdateAgent;

class UpdateCheckRunnable implements Runnable
{
	final MainActivity activity;

	UpdateCheckRunnable (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run ()
	{
		BmobUpdateAgent.update(activity);
	}
}
