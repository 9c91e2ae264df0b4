/*
 * Parked page load that PermissionHelper runs once storage permission is granted. It keeps the
 * page and mode and holds the fragment weakly, so grant does nothing if the fragment was already
 * collected.
 */
package com.norletec.vplayer.fragment;

import permissions.dispatcher.GrantableRequest;

import java.lang.ref.WeakReference;

final class PicPermissionCallback implements GrantableRequest {
    private final WeakReference<PicFragment> fragmentRef;
    private final int page;
    private final int loadMore;
    PicPermissionCallback(PicFragment fragment, int page, int loadMore) {
        fragmentRef = new WeakReference<>(fragment);
        this.page = page;
        this.loadMore = loadMore;
    }

    @Override
    public void grant() {
        PicFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            fragment.loadPage(page,loadMore);
        }
    }
}
