/*
 * Opens the tapped row's image full screen in a new ShowBigImgFragment, which gets the url under
 * the key url and is stored on the adapter.
 */
package com.norletec.vplayer.adapter;

import android.os.Bundle;
import android.view.View;

import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.fragment.ShowBigImgFragment;

class PicOpenImageClickListener implements View.OnClickListener {
    final PicAdapter adapter;
    final String url;

    PicOpenImageClickListener(PicAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("url", url);
        adapter.bigImageFragment = new ShowBigImgFragment();
        adapter.bigImageFragment.setArguments(args);
        // The adapter's context must be a BaseActivity. Replacing android.R.id.content covers the
        // activity's whole content, and the back stack entry lets Back return to the list.
        BaseActivity activity = (BaseActivity) adapter.context;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, adapter.bigImageFragment)
                .addToBackStack(null)
                .commit();
    }
}
