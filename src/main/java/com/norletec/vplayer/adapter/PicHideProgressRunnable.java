/*
 * Posted when a still-picture download finishes. It hides the progress bar only while the view's
 * tag is still this download's url, because a recycled row's bar may belong to a newer download.
 */
package com.norletec.vplayer.adapter;

import android.view.View;

class PicHideProgressRunnable implements Runnable {

    final PicDownloadResponseHandler handler;

    PicHideProgressRunnable(PicDownloadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        String nowTag = (String) handler.image.getTag();
        if (handler.tag.equals(nowTag)) {
            handler.progressBar.setVisibility(View.GONE);
        }
    }
}
