/*
 * Carries one progress report of a still-picture download to the UI. The bar is updated only while
 * the view still shows this download's url.
 */
package com.norletec.vplayer.adapter;

class PicUpdateProgressRunnable implements Runnable {

    final PicDownloadResponseHandler handler;
    final long transferred;
    final long total;

    PicUpdateProgressRunnable(PicDownloadResponseHandler handler, long bytesWritten, long totalSize) {
        this.handler = handler;
        transferred = bytesWritten;
        total = totalSize;
    }

    @Override
    public void run() {
        String nowTag = (String) handler.image.getTag();
        if (handler.tag.equals(nowTag)) {
            // The percentage comes from the byte counts: 512 of 2048 bytes gives 51200 / 2048 =
            // 25.
            handler.progressBar.setProgress((int) (transferred * 100 / total));
        }
    }
}
