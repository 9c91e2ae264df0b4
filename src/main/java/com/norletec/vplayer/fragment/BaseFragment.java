/*
 * Common base that, on each view creation, captures the hosting activity as a Context and builds a
 * cancelable LoadingDialogFragment, which subclasses show and their query listeners dismiss.
 * storageDir names an image folder on external storage, fixed when the class loads.
 */
package com.norletec.vplayer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norletec.vplayer.dialog.LoadingDialogFragment;

import java.io.File;

public class BaseFragment extends Fragment{
    protected Context activity;

    protected LoadingDialogFragment loadingDialog;

    //存放图片的文件夹
    protected final static String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "radis";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        loadingDialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCancelable",true);
        loadingDialog.setArguments(bundle);
        // Returns the support Fragment default, which is null; subclasses inflate their own views.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
