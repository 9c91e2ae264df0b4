/*
 * Live check of the login phone field. After every edit, text under 7 characters gets the length
 * error. Anything longer goes to InputValidator.isValidUsername, which either clears the error or
 * shows msg_error_phone.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.norletec.vplayer.R;
import com.norletec.vplayer.util.TextInputWatcher;

class LoginPhoneTextWatcher extends TextInputWatcher
{
	final LoginActivity activity;

	LoginPhoneTextWatcher (LoginActivity activity, TextInputLayout textInputLayout)
	{
		super(textInputLayout);
		this.activity = activity;
	}

	@Override
	public void afterTextChanged (Editable editable)
	{
		// There is no upper bound here; a 20-character entry goes straight to the validator.
		if (getInputText().length() < 7)
		{
			activity.textInputLayoutPhone.setErrorEnabled(true);
			activity.textInputLayoutPhone.setError("长度不能小于7位哦");
		}
		else
		{
			if (com.norletec.vplayer.util.InputValidator.isValidUsername(getInputText()))
			{
				activity.textInputLayoutPhone.setErrorEnabled(false);
			}
			else
			{
				activity.textInputLayoutPhone.setErrorEnabled(true);
				activity.textInputLayoutPhone.setError(activity.getString(R.string.msg_error_phone));
			}
		}
	}
}
