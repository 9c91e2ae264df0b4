/*
 * Login screen. Two text watchers flag bad phone and password input as it is typed, and onClick
 * rechecks both with InputValidator before doLogin sends them through UserData.login. onCreate
 * must inflate and bind before initViews, which reads the bound layouts and button. The other two
 * clickable texts open the reset-password and sign-up screens with a transition.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.UserData;
import com.norletec.vplayer.util.ActivityNavigator;
import com.norletec.vplayer.util.InputValidator;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textInputLayout_phone)
    TextInputLayout textInputLayoutPhone;
    @BindView(R.id.editText_pwd)
    EditText editTextPwd;
    @BindView(R.id.textInputLayout_password)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.button_sign)
    ActionProcessButton btnLogin;
    @BindView(R.id.textView_reset_password)
    TextView textViewResetPassword;
    @BindView(R.id.textView_create_account)
    TextView textViewCreateAccount;

    private void initViews() {
        getSupportActionBar().setTitle("登录");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each watcher is given both the activity and a layout; the error it shows is written to
        // the activity's own layout field.
        textInputLayoutPhone.getEditText().addTextChangedListener(new LoginPhoneTextWatcher(this, textInputLayoutPhone));
        textInputLayoutPassword.getEditText().addTextChangedListener(new LoginPasswordTextWatcher(this, textInputLayoutPassword));
        // In ENDLESS mode the button spins instead of filling, so doLogin's setProgress(50) only
        // starts the animation.
        btnLogin.setMode(ActionProcessButton.Mode.ENDLESS);
    }

    /**
     * Builds a fresh UserData holding just the credentials; LoginSaveListener also receives the
     * plain username and password.
     */
    private void doLogin(String username, String password) {
        btnLogin.setProgress(50);
        UserData user = new UserData();
        user.setUsername(username);
        user.setPassword(password);
        user.login(this, new LoginSaveListener(this, username, password));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Ids other than the three handled fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_sign:
                String username = editTextPhone.getText().toString();
                String pwd = editTextPwd.getText().toString();
                // If either validator rejects its input, only the toast appears and no request is
                // sent.
                if (InputValidator.isValidUsername(username) && InputValidator.isValidPassword(pwd)) {
                    doLogin(username, pwd);
                } else {
                    Toast.makeText(this, "用户名或密码格式有误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_reset_password:
                ActivityNavigator.startActivityWithTransition(this, ResetPwdActivity.class);
                break;
            case R.id.textView_create_account:
                ActivityNavigator.startActivityWithTransition(this, SignUpActivity.class);
                break;
        }
    }
}
