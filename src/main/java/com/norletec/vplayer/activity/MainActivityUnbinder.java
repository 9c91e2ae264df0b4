/*
 * Binds MainActivity's pager, bottom tab radio buttons, radio group and navigation drawer view by
 * id, then clears them again. Unlike the login binder it attaches no listeners, so unbind only
 * nulls the target's fields. Every lookup is required, so a layout missing any of these ids fails
 * during construction rather than later.
 */
package com.norletec.vplayer.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norletec.vplayer.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder
{
	protected T target;

	protected MainActivityUnbinder (T target, Finder finder, Object source)
	{
		this.target = target;

		target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", ViewPager.class);
		target.rbtnVideo = finder.findRequiredViewAsType(source, R.id.rbtn_video, "field 'rbtnVideo'", RadioButton.class);
		target.rbtnPic = finder.findRequiredViewAsType(source, R.id.rbtn_pic, "field 'rbtnPic'", RadioButton.class);
		target.rbtnArticle = finder.findRequiredViewAsType(source, R.id.rbtn_article, "field 'rbtnArticle'", RadioButton.class);
		target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
		target.rbtnStar = finder.findRequiredViewAsType(source, R.id.rbtn_star, "field 'rbtnStar'", RadioButton.class);
		target.navigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
	}

	@Override
	public void unbind ()
	{
		T target = this.target;
		// unbind is valid once; a second call throws because target was set to null at the end of
		// the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mViewPager = null;
		target.rbtnVideo = null;
		target.rbtnPic = null;
		target.rbtnArticle = null;
		target.radioGroup = null;
		target.rbtnStar = null;
		target.navigationView = null;

		this.target = null;
	}
}
