/*
 * Wraps the first header view of the navigation drawer. It looks up the avatar, nickname, login
 * and signup views once, and routes taps on the login and signup texts to their screens. The user
 * display itself is filled in by NavigationHeaderUpdateTask, which reads the package-visible
 * fields here.
 */
package com.norletec.vplayer.activity;

import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.util.ActivityNavigator;

public class NavigationHeader implements View.OnClickListener
{
	BGABadgeImageView	avatarImage;
	final TextView		nicknameText;

	BaseActivity activity;

	private final TextView	loginText;
	private final TextView	signupText;

	final View loginLayout;

	public NavigationHeader (BaseActivity activity, NavigationView navigationView)
	{
		this.activity = activity;
		View headerView = navigationView.getHeaderView(0);

		avatarImage = (BGABadgeImageView)headerView.findViewById(R.id.iv_user);
		nicknameText = (TextView)headerView.findViewById(R.id.tv_nickname);
		loginText = (TextView)headerView.findViewById(R.id.tv_login);
		signupText = (TextView)headerView.findViewById(R.id.tv_signup);
		loginLayout = headerView.findViewById(R.id.ll_login);

		loginText.setOnClickListener(this);
		signupText.setOnClickListener(this);
	}

	public void refreshUserDelayed ()
	{
		// The refresh runs 5000 ms later on the looper of the thread calling this method.
		new Handler().postDelayed(new NavigationHeaderUpdateTask(this), 5000);
	}

	@Override
	public void onClick (View view)
	{
		switch (view.getId())
		{
			case R.id.tv_login:
				ActivityNavigator.startActivityWithTransition(activity, LoginActivity.class);
				break;
			case R.id.tv_signup:
				ActivityNavigator.startActivityWithTransition(activity, SignUpActivity.class);
				break;
			// Only the two texts registered in the constructor reach this listener, so any other
			// id is ignored.
			default:
		}
	}
}
