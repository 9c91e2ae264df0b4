/*
 * Runs on the adapter's handler after a GIF row's download succeeds and puts the saved file on the
 * view, but only while the view still carries the download's url tag. Any exception while reading
 * the file is printed, and the view keeps its loading drawable.
 */
package com.norletec.vplayer.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

class GifSetImageRunnable implements Runnable {

    final GifDownloadResponseHandler handler;
    final File file;

    GifSetImageRunnable(GifDownloadResponseHandler handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            String nowTag = (String) handler.gifImage.getTag();
            if (handler.tag.equals(nowTag)) {
                // A url that ends in .gif, in any case, goes to a GifLoadTask posted on the same
                // handler. Any other url is decoded as a plain bitmap from the file path.
                if (handler.tag.toLowerCase().endsWith(".gif")) {
                    handler.adapter.handler.post(new GifLoadTask(this));
                } else {
                    Drawable mDrawable = new BitmapDrawable(file.getAbsolutePath());
                    handler.gifImage.setImageDrawable(mDrawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
