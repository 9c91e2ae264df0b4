/*
 * Back button handler for the media controller: finishes the controller's activity, and does
 * nothing when that activity is null.
 */
package com.norletec.vplayer.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyMediaController controller;

    BackClickListener(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.activity != null) {
            controller.activity.finish();
        }
    }
}
