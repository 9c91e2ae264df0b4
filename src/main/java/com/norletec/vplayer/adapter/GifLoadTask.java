/*
 * Runnable that takes the file from a finished GifSetImageRunnable, decodes it into a GifDrawable
 * and sets it on the download handler's image view.
 */
package com.norletec.vplayer.adapter;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Shows a downloaded gif, but only while the view still shows the same url.
 */
class GifLoadTask implements Runnable {

    final GifSetImageRunnable setImageRunnable;

    GifLoadTask(GifSetImageRunnable setImageRunnable) {
        this.setImageRunnable = setImageRunnable;
    }

    @Override
    public void run() {
        GifDownloadResponseHandler handler = setImageRunnable.handler;
        // A recycled view may have been rebound to another url by now; a tag mismatch drops this
        // result.
        if (handler.tag.equals(handler.gifImage.getTag())) {
            try {
                handler.gifImage.setImageDrawable(new GifDrawable(setImageRunnable.file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
