/*
 * Posted by LongImageView after an image load; calls applyFixedHeight with the picture's width and
 * height when it runs.
 */
package com.norletec.vplayer.view;

class LongImageLayoutRunnable implements Runnable {
    final LongImageView view;
    final int width, height;

    LongImageLayoutRunnable(LongImageView view, int pictureWidth, int pictureHeight) {
        this.view = view;
        width = pictureWidth;
        height = pictureHeight;
    }

    @Override
    public void run() {
        view.applyFixedHeight(width, height);
    }
}
