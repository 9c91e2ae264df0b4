/*
 * Cycles the controller's screenMode through 0, 1, 2, 3 and back to 0 on each click. It sets the
 * matching icon as the clicked view's background and applies the mode to the video view.
 */
package com.norletec.vplayer.view;

import android.view.View;

import com.norletec.vplayer.R;

class ScreenSizeClickListener implements View.OnClickListener {
    final MyMediaController controller;

    ScreenSizeClickListener(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Starting from 1, successive clicks give 2, 3, 0, 1.
        controller.screenMode++;
        if (controller.screenMode == 4) {
            controller.screenMode = 0;
        }
        switch (controller.screenMode) {
            case 0:
                controller.screenMode = 0;
                v.setBackgroundResource(R.mipmap.mediacontroller_sreen_size_100);
                break;
            case 1:
                controller.screenMode = 1;
                v.setBackgroundResource(R.mipmap.mediacontroller_screen_fit);
                break;
            case 2:
                controller.screenMode = 2;
                v.setBackgroundResource(R.mipmap.mediacontroller_screen_size);
                break;
            case 3:
                controller.screenMode = 3;
                v.setBackgroundResource(R.mipmap.mediacontroller_sreen_size_crop);
                break;
        }
        // Needs controller.videoView, which only the three-argument constructor sets; the second
        // argument is passed as 0.
        controller.videoView.setVideoLayout(controller.screenMode, 0);
    }
}
