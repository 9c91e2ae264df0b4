package com.norletec.vplayer.activity;

class CommentRefreshRunnable implements Runnable {
  final CommentLoadCallback loader;

  CommentRefreshRunnable(CommentLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.activity.commentAdapter.notifyDataChangedAfterLoadMore(loader.activity.comments, true);
  }
}
