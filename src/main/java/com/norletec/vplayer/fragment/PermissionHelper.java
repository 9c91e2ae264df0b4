/*
 * Gates PicFragment page loads on write access to external storage. When the permission is held,
 * the load runs at once. Otherwise it is parked as a PicPermissionCallback and a request with code
 * 0 is made. handlePermissionResult later runs the parked load on grant, or shows a denial toast.
 */
package com.norletec.vplayer.fragment;

import android.Manifest;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {
   //存储权限申请
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * One static slot shared by every PicFragment; a newer request replaces a parked one.
     */
    private static GrantableRequest pendingRequest;

    static void loadPageWithPermission(PicFragment fragment, int page, int loadMore) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            // 有权限，加载
            fragment.loadPage(page,loadMore);
        } else {
            // 没有权限，申请权限。
            pendingRequest = new PicPermissionCallback(fragment, page, loadMore);
            fragment.requestPermissions(storagePermissions,0);
        }
    }

    static void handlePermissionResult(PicFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Below target SDK 23 the permission actually held is checked, and a missing one
                // ends here with the denial toast.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity())< 23 && !PermissionUtils
                        .hasSelfPermissions(fragment.getActivity(),
                                storagePermissions)) {
                    // 权限不可用，提示用户
                    fragment.showPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 权限通过，执行请求数据
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // 用户拒绝了权限
                    fragment.showPermissionDenied();
                }
                // Cleared after a grant or denial, so a parked load runs at most once.
                pendingRequest = null;
                break;
            }
        }
    }
}
