/*
 * Reports each newly selected pager page to the activity's page statistics monitor and checks the
 * matching bottom tab. Scroll callbacks are deliberately left empty.
 */
package com.norletec.vplayer.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
	final MainActivity activity;

	MainPageChangeListener (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged (int state)
	{
	}

	@Override
	public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected (int position)
	{
		activity.pageStatisticsMonitor.switchPage(position);
		// keep the bottom tab selection in sync with the visible page
		switch (position)
		{
			// Positions here mirror MainTabCheckListener's ids: 0 star, 1 video, 2 pic, 3 article.
			// Any other position leaves the tabs unchanged, so both mappings must be edited
			// together.
			case 0:
				activity.rbtnStar.setChecked(true);
				break;
			case 1:
				activity.rbtnVideo.setChecked(true);
				break;
			case 2:
				activity.rbtnPic.setChecked(true);
				break;
			case 3:
				activity.rbtnArticle.setChecked(true);
				break;
			default:
				;
		}
	}
}
