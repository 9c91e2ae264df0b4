package com.norletec.vplayer.adapter;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Shows a downloaded gif, but only while the view still shows the same url.
 */
class GifLoadTask implements Runnable {

    final GifSetImageRunnable owner;

    GifLoadTask(GifSetImageRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GifDownloadResponseHandler handler = owner.owner;
        if (handler.tag.equals(handler.gifImage.getTag())) {
            try {
                handler.gifImage.setImageDrawable(new GifDrawable(owner.file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
