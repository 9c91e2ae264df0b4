/*
 * Runnable that passes the activity's comments list to the adapter's
 * notifyDataChangedAfterLoadMore with true, reaching both through the CommentLoadCallback it
 * holds.
 */
package com.norletec.vplayer.activity;

class CommentAppendRunnable implements Runnable {
  final CommentLoadCallback loader;

  CommentAppendRunnable(CommentLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.activity.commentAdapter.notifyDataChangedAfterLoadMore(loader.activity.comments, true);
  }
}
