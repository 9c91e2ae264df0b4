/*
 * Password reset screen. onClick starts the button's endless spinner and asks
 * BmobUser.resetPasswordByEmail to send a reset email to the typed address. The outcome goes to a
 * ResetPwdResultListener built on this activity.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobUser;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norletec.vplayer.R;

/**
 * 通过邮箱重置密码
 */
public class ResetPwdActivity extends BaseActivity {
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.textInputLayout_phone)
    TextInputLayout textInputLayoutPhone;
    @BindView(R.id.btn_send_mail)
    ActionProcessButton btnSendMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("重置密码");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // ENDLESS mode lets setProgress(50) in onClick start the spinner.
        btnSendMail.setMode(ActionProcessButton.Mode.ENDLESS);
    }

    void onClick() {
        btnSendMail.setProgress(50);
        // Sends the field's text as typed, with this activity as the Context.
        BmobUser.resetPasswordByEmail(this, etMail.getText().toString(), new ResetPwdResultListener(this));
    }
}
