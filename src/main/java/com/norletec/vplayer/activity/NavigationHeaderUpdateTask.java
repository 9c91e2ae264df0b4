package com.norletec.vplayer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.bmob.v3.BmobUser;

import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.UserData;

class NavigationHeaderUpdateTask implements Runnable
{
	final NavigationHeader holder;

	NavigationHeaderUpdateTask (NavigationHeader holder)
	{
		this.holder = holder;
	}

	@Override
	public void run ()
	{
		UserData bombUser = BmobUser.getCurrentUser(holder.activity, UserData.class);
		if (bombUser != null)
		{
			holder.nicknameText.setText(bombUser.getUsername());
			holder.loginLayout.setVisibility(View.GONE);
			Bitmap vipBitmap = null;
			if (bombUser.isVip())
			{
				vipBitmap = BitmapFactory.decodeResource(holder.activity.getResources(), R.mipmap.is_vip);
			}
			else
			{
				vipBitmap = BitmapFactory.decodeResource(holder.activity.getResources(), R.mipmap.not_vip);
			}
			holder.avatarImage.showDrawableBadge(vipBitmap);
		}
		else
		{
			holder.nicknameText.setText("欢迎");
			holder.loginLayout.setVisibility(View.VISIBLE);
			holder.avatarImage.hiddenBadge();
		}
	}
}
