/*
 * Binds the reset-password screen's mail field, its TextInputLayout and the send button to
 * ResetPwdActivity, and wires the button's click to activity.onClick through a debouncing
 * listener. unbind nulls those fields and detaches the listener; a second call throws.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

public class ResetPwdActivityUnbinder<T extends ResetPwdActivity> implements Unbinder {
  protected T activity;

  private View sendMailView;

  protected ResetPwdActivityUnbinder(T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.etMail = finder.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    activity.textInputLayoutPhone = finder.findRequiredViewAsType(source, R.id.textInputLayout_phone, "field 'textInputLayoutPhone'", TextInputLayout.class);
    View view;
    // The description names both the field and the onClick method, so a missing btn_send_mail view
    // reports both in its error.
    view = finder.findRequiredView(source, R.id.btn_send_mail, "field 'btnSendMail' and method 'onClick'");
    activity.btnSendMail = finder.castView(view, R.id.btn_send_mail, "field 'btnSendMail'");
    // The raw view is kept so unbind can remove the click listener after the activity's field has
    // been cleared.
    sendMailView = view;
    view.setOnClickListener(new ResetPwdClickListener(this, activity));
  }

  @Override
  public void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMail = null;
    target.textInputLayoutPhone = null;
    target.btnSendMail = null;

    sendMailView.setOnClickListener(null);
    sendMailView = null;

    this.activity = null;
  }
}
