/*
 * Sign-up screen. onCreate inflates the layout and binds the views, then initViews attaches
 * validating text watchers to the phone and password inputs and routes the sign-up button to
 * onClick. A click checks the username and password with InputValidator and either shows a
 * format-error toast or calls doSignUp. doSignUp puts the button into progress and submits a new
 * UserData whose username and email are both the entered text, and SignUpResultListener handles
 * the outcome.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.UserData;
import com.norletec.vplayer.util.InputValidator;

public class SignUpActivity extends BaseActivity implements Button.OnClickListener {
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textInputLayout_phone)
    TextInputLayout textInputLayoutPhone;
    @BindView(R.id.editText_pwd)
    EditText editTextPwd;
    @BindView(R.id.textInputLayout_password)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.editText_verify_code)
    EditText editTextVerifyCode;
    @BindView(R.id.button_send_verify_code)
    Button btnGetCode;
    @BindView(R.id.buttonSignUp)
    ActionProcessButton btnSignUp;

    /**
     * Inits views.
     */
    private void initViews() {
        // getSupportActionBar must be non-null here, so the screen's theme needs an action bar.
        getSupportActionBar().setTitle("注册");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textInputLayoutPhone.getEditText().addTextChangedListener(new SignUpPhoneTextWatcher(this, textInputLayoutPhone));

        textInputLayoutPassword.getEditText().addTextChangedListener(new SignUpPasswordTextWatcher(this, textInputLayoutPassword));

        btnSignUp.setMode(ActionProcessButton.Mode.ENDLESS);

        btnSignUp.setOnClickListener(this);
    }

    /**
     * Do sign up.
     */
    private void doSignUp(final String email, final String password) {
        // Progress 50 marks the request as in flight; SignUpResultListener sets it to 0 on failure
        // or 100 on success.
        btnSignUp.setProgress(50);

        UserData user = new UserData();
        user.setUsername(email);
        user.setPassword(password);
        user.setEmail(email);

        user.signUp(this, new SignUpResultListener(this, email, password));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Views must be bound before initViews, which dereferences them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.buttonSignUp:
                // The field named editTextPhone supplies the value used as both username and
                // email.
                String email = editTextPhone.getText().toString();
                String pwd = editTextPwd.getText().toString();
                if (InputValidator.isValidUsername(email) && InputValidator.isValidPassword(pwd)) {
                    doSignUp(email, pwd);
                } else {
                    Toast.makeText(this, "用户名或密码格式有误", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
