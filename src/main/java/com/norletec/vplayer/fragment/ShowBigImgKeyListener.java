/*
 * Back-key handler for the big-image view. Both press and release of Back are consumed, but only
 * the release closes, so one press closes once. Other keys pass through.
 */
package com.norletec.vplayer.fragment;

import android.view.KeyEvent;
import android.view.View;

class ShowBigImgKeyListener implements View.OnKeyListener {
    final ShowBigImgFragment fragment;

    ShowBigImgKeyListener(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.fragment.onCloseClick(v);
            }
            return true;
        }
        return false;
    }
}
