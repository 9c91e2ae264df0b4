/*
 * Binds SignUpActivity's seven views (phone and password fields with their layouts, the
 * verification-code field, the code button and the sign-up button) from source by id, and nulls
 * them in unbind. Each lookup is required, so a missing id or a view of the wrong class stops
 * binding.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norletec.vplayer.R;

public class SignUpActivityUnbinder<T extends SignUpActivity> implements Unbinder {
  protected T activity;

  protected SignUpActivityUnbinder(T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.editTextPhone = finder.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    activity.textInputLayoutPhone = finder.findRequiredViewAsType(source, R.id.textInputLayout_phone, "field 'textInputLayoutPhone'", TextInputLayout.class);
    activity.editTextPwd = finder.findRequiredViewAsType(source, R.id.editText_pwd, "field 'editTextPwd'", EditText.class);
    activity.textInputLayoutPassword = finder.findRequiredViewAsType(source, R.id.textInputLayout_password, "field 'textInputLayoutPassword'", TextInputLayout.class);
    activity.editTextVerifyCode = finder.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'editTextVerifyCode'", EditText.class);
    // btnGetCode is only bound here; no click listener is attached to it.
    activity.btnGetCode = finder.findRequiredViewAsType(source, R.id.button_send_verify_code, "field 'btnGetCode'", Button.class);
    activity.btnSignUp = finder.findRequiredViewAsType(source, R.id.buttonSignUp, "field 'btnSignUp'", ActionProcessButton.class);
  }

  @Override
  public void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled so the activity holds no view references after
    // unbinding.
    target.editTextPhone = null;
    target.textInputLayoutPhone = null;
    target.editTextPwd = null;
    target.textInputLayoutPassword = null;
    target.editTextVerifyCode = null;
    target.btnGetCode = null;
    target.btnSignUp = null;

    // Clearing activity last makes the null check at the top of unbind reject repeat calls with
    // IllegalStateException.
    this.activity = null;
  }
}
