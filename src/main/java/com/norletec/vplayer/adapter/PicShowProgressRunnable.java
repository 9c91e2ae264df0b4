package com.norletec.vplayer.adapter;

import android.view.View;

class PicShowProgressRunnable implements Runnable {

    final PicDownloadResponseHandler holder;

    PicShowProgressRunnable(PicDownloadResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // only show progress if the view still displays this url
        String nowTag = (String) holder.image.getTag();
        if (holder.tag.equals(nowTag)) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            // Hides the bar when the view now shows another url, so progress from a stale download
            // never appears on it.
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
