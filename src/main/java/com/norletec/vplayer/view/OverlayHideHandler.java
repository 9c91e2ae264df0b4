/*
 * Hides MyMediaController's volume/brightness panel and its percent text when message 0 arrives,
 * which scheduleOverlayHide sends after each unhandled finger lift; other messages are ignored.
 */
package com.norletec.vplayer.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OverlayHideHandler extends Handler {
    final MyMediaController controller;

    OverlayHideHandler(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                controller.volumePanel.setVisibility(View.GONE);
                controller.operationText.setVisibility(View.GONE);
                break;
        }
    }
}
