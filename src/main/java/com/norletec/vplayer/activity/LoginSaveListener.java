/*
 * Receives the result of the login request made with the given credentials. Failure resets the
 * login button's progress to 0 and shows an error toast. Success sets the progress to 100 and
 * shows a confirmation toast. It then posts an empty event tagged MainActivity.updateUser on the
 * default event bus and finishes the login screen.
 */
package com.norletec.vplayer.activity;

import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

import org.simple.eventbus.EventBus;

class LoginSaveListener extends SaveListener
{
	final LoginActivity activity;
	final String        username;
	final String        password;

	LoginSaveListener (LoginActivity activity, String username, String password)
	{
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onFailure (int code, String message)
	{
		activity.btnLogin.setProgress(0);
		Toast.makeText(activity, "用户名或密码错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess ()
	{
		activity.btnLogin.setProgress(100);
		Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post("", "MainActivity.updateUser");
		activity.finish();
		activity.preferences.edit().putString("username", username).commit();
		activity.preferences.edit().putString("pwd", password).commit();
	}
}
