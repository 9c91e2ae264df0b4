/*
 * Posted by PicFragment.loadData; after refreshDelay it reloads the current page in refresh mode 0
 * through the permission check.
 */
package com.norletec.vplayer.fragment;

class PicDelayedLoadTask implements Runnable {
    final PicFragment fragment;

    PicDelayedLoadTask(PicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PermissionHelper.loadPageWithPermission(this.fragment, this.fragment.currentPage, 0);
    }
}
