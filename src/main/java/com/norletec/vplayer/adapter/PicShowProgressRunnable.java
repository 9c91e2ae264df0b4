/*
 * Posted on the adapter's handler when a still-picture download starts. The else branch hides the
 * bar, so a row that has moved on to another url shows no progress from this download.
 */
package com.norletec.vplayer.adapter;

import android.view.View;

class PicShowProgressRunnable implements Runnable {

    final PicDownloadResponseHandler handler;

    PicShowProgressRunnable(PicDownloadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // only show progress if the view still displays this url
        String nowTag = (String) handler.image.getTag();
        if (handler.tag.equals(nowTag)) {
            handler.progressBar.setVisibility(View.VISIBLE);
        } else {
            handler.progressBar.setVisibility(View.GONE);
        }
    }
}
