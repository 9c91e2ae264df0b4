/*
 * Posted when a GIF row's download starts. The progress bar becomes visible if the view still
 * shows this download's url, and is hidden otherwise, so a recycled row shows no progress from an
 * old download.
 */
package com.norletec.vplayer.adapter;

import android.view.View;

class GifShowProgressRunnable implements Runnable {
    final GifDownloadResponseHandler handler;

    GifShowProgressRunnable(GifDownloadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        String nowTag = (String) handler.gifImage.getTag();
        if (handler.tag.equals(nowTag)) {
            handler.progressBar.setVisibility(View.VISIBLE);
        } else {
            handler.progressBar.setVisibility(View.GONE);
        }
    }
}
