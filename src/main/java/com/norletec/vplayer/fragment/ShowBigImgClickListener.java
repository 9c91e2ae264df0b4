/*
 * Click handler that forwards any tap on the big-image view to ShowBigImgFragment.onCloseClick,
 * which starts the fade-out.
 */
package com.norletec.vplayer.fragment;

import android.view.View;

class ShowBigImgClickListener implements View.OnClickListener {
    final ShowBigImgFragment fragment;

    ShowBigImgClickListener(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCloseClick(v);
    }
}
