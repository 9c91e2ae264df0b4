/*
 * Binds LoginActivity's views and click handlers, then releases them. The constructor looks up
 * each required view in source and stores it on the target's fields. It also attaches debounced
 * listeners that forward every click to the target's onClick. unbind must run at most once
 * afterwards and undoes all of this.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder
{
	/**
	 * Non-null between construction and unbind; unbind uses null to detect a second call.
	 */
	protected T target;

	/**
	 * The clickable views are kept here so unbind can detach their listeners after the target's
	 * fields are cleared.
	 */
	private View viewSign;
	private View viewResetPassword;

	private View viewCreateAccount;

	protected LoginActivityUnbinder (final T target, Finder finder, Object source)
	{
		this.target = target;

		target.editTextPhone = finder.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
		target.textInputLayoutPhone = finder
				.findRequiredViewAsType(source, R.id.textInputLayout_phone, "field 'textInputLayoutPhone'", TextInputLayout.class);
		target.editTextPwd = finder.findRequiredViewAsType(source, R.id.editText_pwd, "field 'editTextPwd'", EditText.class);
		target.textInputLayoutPassword = finder
				.findRequiredViewAsType(source, R.id.textInputLayout_password, "field 'textInputLayoutPassword'", TextInputLayout.class);
		View view;
		// The same view serves as both the field and the click source, so it is found once and
		// then cast to the field's declared type.
		view = finder.findRequiredView(source, R.id.button_sign, "field 'btnLogin' and method 'onClick'");
		target.btnLogin = finder.castView(view, R.id.button_sign, "field 'btnLogin'");
		viewSign = view;
		view.setOnClickListener(new LoginSignClickListener(this, target));
		view = finder.findRequiredView(source, R.id.textView_reset_password, "field 'textViewResetPassword' and method 'onClick'");
		target.textViewResetPassword = finder.castView(view, R.id.textView_reset_password, "field 'textViewResetPassword'");
		viewResetPassword = view;
		view.setOnClickListener(new LoginResetPasswordClickListener(this, target));
		view = finder.findRequiredView(source, R.id.textView_create_account, "field 'textViewCreateAccount' and method 'onClick'");
		target.textViewCreateAccount = finder.castView(view, R.id.textView_create_account, "field 'textViewCreateAccount'");
		viewCreateAccount = view;
		view.setOnClickListener(new LoginCreateAccountClickListener(this, target));
	}

	@Override
	public void unbind ()
	{
		T target = this.target;
		// A second unbind fails fast instead of touching views that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.editTextPhone = null;
		target.textInputLayoutPhone = null;
		target.editTextPwd = null;
		target.textInputLayoutPassword = null;
		target.btnLogin = null;
		target.textViewResetPassword = null;
		target.textViewCreateAccount = null;

		viewSign.setOnClickListener(null);
		viewSign = null;
		viewResetPassword.setOnClickListener(null);
		viewResetPassword = null;
		viewCreateAccount.setOnClickListener(null);
		viewCreateAccount = null;

		this.target = null;
	}
}
