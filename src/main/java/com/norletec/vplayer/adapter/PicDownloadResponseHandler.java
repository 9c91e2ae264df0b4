/*
 * Receives the download of one still-picture row's image and turns each callback into a runnable
 * posted on the adapter's shared handler. Each runnable checks that the view's tag still equals
 * this download's url before it touches the view or the progress bar, so a row recycled for
 * another post is left alone. Start shows the bar, progress updates its percentage, success shows
 * the saved file and finish hides the bar.
 */
package com.norletec.vplayer.adapter;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.norletec.vplayer.view.LongImageView;

import cz.msebera.android.httpclient.Header;

import java.io.File;

class PicDownloadResponseHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {

    final PicAdapter adapter;
    final LongImageView image;
    final String tag;
    final CircleProgressBar progressBar;

    PicDownloadResponseHandler(PicAdapter adapter, File file, boolean append, boolean renameIfExists, boolean async, LongImageView image, String tag, CircleProgressBar progressBar) {
        super(file, append, renameIfExists, async);
        this.adapter = adapter;
        this.image = image;
        this.tag = tag;
        this.progressBar = progressBar;
    }

    @Override
    public void onStart() {
        adapter.handler.post(new PicShowProgressRunnable(this));
    }

    @Override
    public void onFinish() {
        // Finish follows either success or failure, so the bar is hidden in both cases while the
        // view still shows this url.
        adapter.handler.post(new PicHideProgressRunnable(this));
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        adapter.handler.post(new PicUpdateProgressRunnable(this, bytesWritten, totalSize));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        // A failed download prints the stack trace, and the view keeps its loading placeholder.
        // The partial file goes, so the next bind downloads again instead of showing it.
        throwable.printStackTrace();
        file.delete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        adapter.handler.post(new PicSetImageRunnable(this, file));
    }
}
