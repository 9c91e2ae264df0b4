/*
 * Receives the download of one GIF row's content and routes every view change through the
 * adapter's shared handler. Each step compares the url given at bind time with the view's current
 * tag, so a row recycled for another post ignores this download. Start shows the progress bar,
 * progress posts a ProgressUpdateTask with the byte counts, and success posts a
 * GifSetImageRunnable with the saved file. Finish sends message 0, which PicHideProgressHandler
 * turns into hiding the bar.
 */
package com.norletec.vplayer.adapter;

import android.os.Message;

import com.dinuscxj.progressbar.CircleProgressBar;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

class GifDownloadResponseHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {

    final PicAdapter adapter;
    final GifImageView gifImage;
    /**
     * The url this download was started for, matched against the tag that loadGifImage set on the
     * view.
     */
    final String tag;
    final CircleProgressBar progressBar;


    GifDownloadResponseHandler(PicAdapter adapter, File file, boolean append, boolean renameIfExists, boolean async,
                               GifImageView gifView, String tag, CircleProgressBar progressBar) {
        super(file, append, renameIfExists, async);
        this.adapter = adapter;
        gifImage = gifView;
        this.tag = tag;
        this.progressBar = progressBar;
    }

    @Override
    public void onStart() {
        adapter.handler.post(new GifShowProgressRunnable(this));
    }

    @Override
    public void onFinish() {
        String nowTag = (String) gifImage.getTag();

        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = progressBar;

        // The message is sent only while the view still shows this url. Otherwise the bar belongs
        // to a newer download and is left alone.
        if (tag.equals(nowTag)) {
            adapter.handler.sendMessage(msg);
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        adapter.handler.post(new ProgressUpdateTask(this, bytesWritten, totalSize));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        // A failed download prints the stack trace, and the view keeps its loading drawable. The
        // partial file goes, so the next bind downloads again instead of showing it.
        throwable.printStackTrace();
        file.delete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        adapter.handler.post(new GifSetImageRunnable(this, file));
    }

}
