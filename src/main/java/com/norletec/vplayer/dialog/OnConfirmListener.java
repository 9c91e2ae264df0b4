/*
 * Callback a dialog calls with the clicked view when its confirm button is pressed.
 */
package com.norletec.vplayer.dialog;

import android.view.View;

/**
 * 对话框确认按钮的回调
 */
public interface OnConfirmListener {
    void onConfirm(View view);
}
