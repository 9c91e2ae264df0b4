/*
 * Delayed reload posted by loadData: queries the fragment's current page with loadMore 0.
 */
package com.norletec.vplayer.fragment;

class StarReloadRunnable implements Runnable {
    final StarListFragment fragment;

    StarReloadRunnable(StarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadStars(fragment.page, 0);
    }
}
