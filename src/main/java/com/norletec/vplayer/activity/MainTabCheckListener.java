/*
 * Moves the main pager to the page for the checked bottom tab. This is the inverse of
 * MainPageChangeListener's mapping, so either control keeps the other in step.
 */
package com.norletec.vplayer.activity;

import android.widget.RadioGroup;

import com.norletec.vplayer.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final MainActivity activity;

	MainTabCheckListener (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged (RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
			case R.id.rbtn_star:
				// Passing false switches pages without a smooth scroll animation.
				activity.mViewPager.setCurrentItem(0, false);
				break;
			case R.id.rbtn_video:
				activity.mViewPager.setCurrentItem(1, false);
				break;
			case R.id.rbtn_pic:
				activity.mViewPager.setCurrentItem(2, false);
				break;
			case R.id.rbtn_article:
				activity.mViewPager.setCurrentItem(3, false);
				break;
			default:
				;
		}
	}
}
