/*
 * Shows the loading layout as a dialog whose cancelability comes from the optional boolean
 * argument isCancelable, read once when the fragment is created.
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
 * 加载中对话框，参数isCancelable决定能否取消
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // No arguments, or a bundle without the key, gives false through getBoolean's default, so
        // the dialog can be cancelled only when the caller passes true.
        setCancelable(args != null && args.getBoolean("isCancelable"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
