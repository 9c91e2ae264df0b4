/*
 * Runnable that moves a gif download's progress bar to the percent done, and skips the update when
 * the image view now carries another tag.
 */
package com.norletec.vplayer.adapter;

class ProgressUpdateTask implements Runnable {

    final GifDownloadResponseHandler handler;
    final long transferred;
    final long total;

    ProgressUpdateTask(GifDownloadResponseHandler handler, long bytesWritten, long totalSize) {
        this.handler = handler;
        transferred = bytesWritten;
        total = totalSize;
    }

    @Override
    public void run() {
        String nowTag = (String) handler.gifImage.getTag();
        if (handler.tag.equals(nowTag)) {
            // The percent is computed in long before the cast; for example, 512000 of 2048000
            // bytes gives 25.
            handler.progressBar.setProgress((int) (transferred * 100 / total));
        }
    }
}
