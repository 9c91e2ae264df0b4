package com.norletec.vplayer.fragment;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Download callback for the big image. Once the fragment's view is destroyed its views are unbound
 * (null), and a callback that comes later leaves them alone.
 */
class ShowBigImgDownloadHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {
    final ShowBigImgFragment fragment;

    ShowBigImgDownloadHandler(ShowBigImgFragment fragment, File file, boolean append, boolean renameIfExists) {
        super(file, append, renameIfExists);
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        throwable.printStackTrace();
        // the partial file goes, so the next opening downloads again
        file.delete();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // Percent of bytes written. 512 of 2048 gives 25. Long arithmetic keeps bytesWritten * 100
        // from overflowing before the int cast.
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setProgress((int) ((bytesWritten * 100L) / totalSize));
        }
    }

    @Override
    public void onSuccess(int statusCode,Header[] headers, File file) {
        try {
            // Shows the downloaded file. A failure while setting it is only printed.
            this.fragment.longImageView.setImage(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
