/*
 * Redraws the drawer header from the user currently logged in through the Bmob SDK, reading the
 * views held by NavigationHeader.
 */
package com.norletec.vplayer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.bmob.v3.BmobUser;

import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.UserData;

class NavigationHeaderUpdateTask implements Runnable
{
	final NavigationHeader header;

	NavigationHeaderUpdateTask (NavigationHeader header)
	{
		this.header = header;
	}

	@Override
	public void run ()
	{
		UserData user = BmobUser.getCurrentUser(header.activity, UserData.class);
		// With a user, the nickname shows the username, the login links are hidden and the avatar
		// badge shows the VIP or non-VIP icon. Without one, a fixed greeting replaces the name,
		// the links return and the badge is hidden.
		if (user != null)
		{
			header.nicknameText.setText(user.getUsername());
			header.loginLayout.setVisibility(View.GONE);
			Bitmap vipBitmap = null;
			if (user.isVip())
			{
				vipBitmap = BitmapFactory.decodeResource(header.activity.getResources(), R.mipmap.is_vip);
			}
			else
			{
				vipBitmap = BitmapFactory.decodeResource(header.activity.getResources(), R.mipmap.not_vip);
			}
			header.avatarImage.showDrawableBadge(vipBitmap);
		}
		else
		{
			header.nicknameText.setText("欢迎");
			header.loginLayout.setVisibility(View.VISIBLE);
			header.avatarImage.hiddenBadge();
		}
	}
}
