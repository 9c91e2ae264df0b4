/*
 * A handler shared by a PicAdapter's download callbacks. Besides running posted runnables, it
 * reacts to one message: what 0 carries a CircleProgressBar in obj and hides it, and other codes
 * are ignored.
 */
package com.norletec.vplayer.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dinuscxj.progressbar.CircleProgressBar;

class PicHideProgressHandler extends Handler {

    final PicAdapter picAdapter;

    PicHideProgressHandler(PicAdapter picAdapter) {
        this.picAdapter = picAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // what 0 hides the progress bar passed as obj
            case 0:
                CircleProgressBar progressBar = (CircleProgressBar) msg.obj;
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
