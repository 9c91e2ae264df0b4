/*
 * Confirm handler for the playback error dialog: it dismisses the loading dialog and the error
 * dialog, then finishes VideoActivity.
 */
package com.norletec.vplayer.activity;

import android.view.View;

import com.norletec.vplayer.dialog.ErrorDialogFragment;
import com.norletec.vplayer.dialog.OnConfirmListener;

class VideoErrorDismissListener implements OnConfirmListener {
  final VideoActivity activity;

  final ErrorDialogFragment dialog;

  VideoErrorDismissListener(VideoActivity activity, ErrorDialogFragment dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm(View view) {
    // An exception in either dismiss is printed and skips the later steps, including finish.
    try {
      activity.loadingDialog.dismiss();
      dialog.dismiss();
      activity.finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
