package com.norletec.vplayer.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation callback that hides both the fragment's root view and the given view once the
 * animation ends, then closes the fragment.
 */
class ViewHideListener implements Animation.AnimationListener {
    final ShowBigImgFragment fragment;
    final View view;
    ViewHideListener(ShowBigImgFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.viewRoot.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        fragment.popSelf();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
