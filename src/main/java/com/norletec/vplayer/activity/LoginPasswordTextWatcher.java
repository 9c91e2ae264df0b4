/*
 * Live check of the login password field. After every edit the text is tested for length first and
 * only then by InputValidator. The activity's password layout then shows the matching error or has
 * its error cleared.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.norletec.vplayer.R;
import com.norletec.vplayer.util.TextInputWatcher;

class LoginPasswordTextWatcher extends TextInputWatcher
{
	final LoginActivity activity;

	LoginPasswordTextWatcher (LoginActivity activity, TextInputLayout textInputLayout)
	{
		super(textInputLayout);
		this.activity = activity;
	}

	@Override
	public void afterTextChanged (Editable editable)
	{
		// Length wins over content: 5 characters show the too-short message, 17 show the too-long
		// one, and only 6 to 16 reach isValidPassword.
		if (getInputText().length() < 6)
		{
			activity.textInputLayoutPassword.setErrorEnabled(true);
			activity.textInputLayoutPassword.setError("长度不能小于6位哦");
		}
		else if (getInputText().length() > 16)
		{
			activity.textInputLayoutPassword.setErrorEnabled(true);
			activity.textInputLayoutPassword.setError("长度不能大于16位哦");
		}
		else
		{
			if (com.norletec.vplayer.util.InputValidator.isValidPassword(getInputText()))
			{
				activity.textInputLayoutPassword.setErrorEnabled(false);
			}
			else
			{
				activity.textInputLayoutPassword.setErrorEnabled(true);
				activity.textInputLayoutPassword.setError(activity.getString(R.string.msg_error_password));
			}
		}
	}
}
