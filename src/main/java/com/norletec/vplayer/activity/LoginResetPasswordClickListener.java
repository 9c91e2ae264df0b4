/*
 * Forwards debounced taps on the reset-password text to LoginActivity.onClick, which distinguishes
 * it by the clicked view. Quick repeated taps are filtered first.
 */
package com.norletec.vplayer.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginResetPasswordClickListener extends DebouncingOnClickListener
{
	final LoginActivityUnbinder binder;
	final LoginActivity         activity;

	LoginResetPasswordClickListener (LoginActivityUnbinder binder, LoginActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick (View view)
	{
		activity.onClick(view);
	}
}
