/*
 * Click handler for the not-logged-in footer built by CommentLoadCallback; it opens LoginActivity
 * through ActivityNavigator using the comment activity's context.
 */
package com.norletec.vplayer.activity;

import android.view.View;

import com.norletec.vplayer.util.ActivityNavigator;

class LoginRedirectClickListener implements View.OnClickListener {
  final CommentLoadCallback loader;

  LoginRedirectClickListener(CommentLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void onClick(View view) {
    ActivityNavigator.startActivityWithTransition(loader.activity.context,
            LoginActivity.class);
  }
}
