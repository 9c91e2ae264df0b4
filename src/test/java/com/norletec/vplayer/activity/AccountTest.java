/*
 * Drives login, sign-up, password reset and auto-login through the real activities against a
 * freshly copied account store. Each flow types into the activities' fields, clicks a button and
 * runs the main looper, then checks the toast, whether the activity finished, the username and pwd
 * saved in the default preferences and the drawer header of MainActivity. The field tests type
 * text and read the TextInputLayout error after each edit.
 */
package com.norletec.vplayer.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Default shared preferences, where a successful login or sign-up leaves the keys username and
     * pwd.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestData.seedStore();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Clicks the view and lets the store's answer (and ButterKnife's click guard) run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle the store's answer and the click's follow-up would still be queued
        // when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the click starts, as the system would. */
    private static <T extends Activity> T open(Class<T> type, Activity from, int id) {
        click(from, id);
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be read only once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Types each text into the layout's field and checks the error shown after it (null: none). */
    private static void checkErrors(TextInputLayout layout, String... textsAndErrors) {
        // Pairs of text and expected error at even and odd positions; an odd number of arguments
        // throws ArrayIndexOutOfBoundsException on the last text.
        for (int i = 0; i < textsAndErrors.length; i += 2) {
            layout.getEditText().setText(textsAndErrors[i]);
            // An error counts only while the layout has error display enabled; otherwise the field
            // is treated as having none.
            CharSequence error = layout.isErrorEnabled() ? layout.getError() : null;
            assertEquals(textsAndErrors[i + 1], error == null ? null : error.toString());
        }
    }

    private static View header(MainActivity main) {
        // Header 0 of the drawer holds the nickname, the login and sign-up links and the avatar.
        return main.navigationView.getHeaderView(0);
    }

    /**
     * A signed-in header shows the name, hides the login links and puts a badge on the avatar; the
     * badge bitmap's source resource tells the badge apart, is_vip or not_vip.
     */
    private static void assertUserShown(MainActivity main, String name, int badge) {
        View header = header(main);
        assertEquals(name, ((TextView) header.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.ll_login).getVisibility());
        BGABadgeImageView avatar = (BGABadgeImageView) header.findViewById(R.id.iv_user);
        assertTrue(avatar.isShowBadge());
        assertEquals(badge, shadowOf(avatar.getBadgeViewHelper().getBitmap()).getCreatedFromResId());
    }

    private static MainActivity startAfterSplash() {
        MainActivity main = TestData.startFromSplash();
        // Advances the clock 5 s past the start of MainActivity so work it schedules, such as
        // signing in from saved preferences, has run.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void loginFromDrawerSignsInAndShowsUser() {
        // Built directly instead of through the splash; with empty preferences the drawer starts
        // signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = open(LoginActivity.class, main, R.id.tv_login);
        // Both links are checked before signing in, each intent read right after its click because
        // reading removes it.
        click(login, R.id.textView_reset_password);
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.textView_create_account);
        assertEquals(SignUpActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        login.editTextPhone.setText("13800138000");
        login.editTextPwd.setText("abc123");
        click(login, R.id.button_sign);
        // The sample account logs in, the activity finishes, the credentials are saved and the
        // drawer shows the user with the is_vip badge.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("13800138000", prefs.getString("username", null));
        assertEquals("abc123", prefs.getString("pwd", null));
        assertUserShown(main, "13800138000", R.mipmap.is_vip);
    }

    @Test
    public void loginFieldErrorsAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Phone field: 6 characters is too short, 11 characters ending in x fails the format
        // check, and the sample number shows no error.
        checkErrors(login.textInputLayoutPhone, "138001", "长度不能小于7位哦",
                "1380013800x", login.getString(R.string.msg_error_phone), "13800138000", null);
        // Password field: 5 characters too short, 17 too long, a hyphen fails the format check,
        // and abc124 passes even though it is not the sample password.
        checkErrors(login.textInputLayoutPassword, "abc12", "长度不能小于6位哦",
                "abcdefghij1234567", "长度不能大于16位哦",
                "abc-123", login.getString(R.string.msg_error_password), "abc124", null);

        // The format is valid but the store rejects abc124, so the button returns to progress 0,
        // the activity stays open and nothing is saved.
        click(login, R.id.button_sign);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, login.btnLogin.getProgress());
        assertFalse(login.isFinishing());
        assertNull(prefs.getString("username", null));
        // the title bar's back arrow
        shadowOf(login).clickMenuItem(android.R.id.home);
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpFromDrawerCreatesAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's sign-up link opens SignUpActivity.
        SignUpActivity signUp = open(SignUpActivity.class, main, R.id.tv_signup);
        signUp.editTextPhone.setText("new@example.com");
        // 7 characters including an underscore pass the password rules.
        signUp.editTextPwd.setText("pass_99");
        click(signUp, R.id.buttonSignUp);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signUp.isFinishing());
        assertEquals("new@example.com", prefs.getString("username", null));
        assertEquals("pass_99", prefs.getString("pwd", null));
        // A new account gets the not_vip badge, unlike the sample account.
        assertUserShown(main, "new@example.com", R.mipmap.not_vip);
    }

    @Test
    public void signUpFieldErrorsTakenNameAndBadInput() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // new@example has no dotted part after the @, so it gets the format error, while the
        // sample phone number passes.
        checkErrors(signUp.textInputLayoutPhone, "138001", "长度不能小于7位哦",
                "new@example", signUp.getString(R.string.msg_error_phone), "13800138000", null);
        checkErrors(signUp.textInputLayoutPassword, "abc12", "长度不能小于6位哦",
                "abcdefghij1234567", "长度不能大于16位哦",
                "abc-123", signUp.getString(R.string.msg_error_password), "abc123", null);

        // The sample number already exists in the store, so sign-up is refused and the button
        // returns to progress 0.
        click(signUp, R.id.buttonSignUp);
        assertEquals("该用户名已经注册，请更换用户名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, signUp.btnSignUp.getProgress());
        assertFalse(signUp.isFinishing());

        // A 3-character password still leads to a toast after the click, this time the format
        // message, and nothing is saved.
        signUp.editTextPwd.setText("abc");
        click(signUp, R.id.buttonSignUp);
        assertEquals("用户名或密码格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("username", null));
    }

    @Test
    public void resetPasswordFromLoginByEmail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's reset link opens ResetPwdActivity.
        ResetPwdActivity reset = open(ResetPwdActivity.class, login, R.id.textView_reset_password);
        reset.etMail.setText("nobody@example.com");
        click(reset, R.id.btn_send_mail);
        // An address with no account gets a toast starting with the failure text; the button
        // returns to progress 0 and the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发送邮件失败"));
        assertEquals(0, reset.btnSendMail.getProgress());
        assertFalse(reset.isFinishing());

        // The sample account's address succeeds and the screen finishes.
        reset.etMail.setText("demo@example.com");
        click(reset, R.id.btn_send_mail);
        assertEquals("请到您的邮箱里重置密码", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void autoLoginShowsSavedUserInDrawer() {
        // commit writes synchronously, so the saved account is present before the splash starts.
        prefs.edit().putString("username", "13800138000").putString("pwd", "abc123").commit();
        assertUserShown(startAfterSplash(), "13800138000", R.mipmap.is_vip);
    }

    @Test
    public void noSavedAccountLeavesDrawerSignedOut() {
        // With no saved account the header greets with 欢迎, shows the login links and has no badge
        // on the avatar.
        View header = header(startAfterSplash());
        assertEquals("欢迎", ((TextView) header.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_login).getVisibility());
        assertFalse(((BGABadgeImageView) header.findViewById(R.id.iv_user)).isShowBadge());
    }
}
