/*
 * Shows the error layout as a dialog and passes the confirm button's click, with the clicked view,
 * to whichever OnConfirmListener was set.
 */
package com.norletec.vplayer.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norletec.vplayer.R;

/**
 * 出错提示对话框，点击确定交给OnConfirmListener处理
 */
public class ErrorDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside touches can't close it, and onClick never dismisses it, so the
        // dialog stays up until the listener closes it; with no listener set, the button does
        // nothing.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_error, container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onConfirm(view);
        }
    }
}
