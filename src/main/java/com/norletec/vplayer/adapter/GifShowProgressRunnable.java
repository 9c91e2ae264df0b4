package com.norletec.vplayer.adapter;

import android.view.View;

class GifShowProgressRunnable implements Runnable {
    final GifDownloadResponseHandler holder;

    GifShowProgressRunnable(GifDownloadResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        String nowTag = (String) holder.gifImage.getTag();
        if (holder.tag.equals(nowTag)) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            // The bar is hidden when the view now shows another url, so stale progress never
            // appears.
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
