/*
 * Lists stars from Bmob in a vertical RecyclerView, pageSize rows per query. The first page is
 * requested when the activity is created, behind a loading dialog. loadData resets page to 1 and
 * posts a StarReloadRunnable after refreshDelay, and each load-more request from the adapter
 * advances page and fetches that page. Every result goes to a StarQueryListener, which builds or
 * updates adapter.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.adapter.StarAdapter;
import com.norletec.vplayer.bean.StarData;

public class StarListFragment extends AutoLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    int page = 1;

    /**
     * Fetches one page of stars, newest first by createdAt; loadMore 0 marks a first load or
     * reload, any other value a later page.
     */
    final void loadStars(int page, final int loadMore) {
        BmobQuery<StarData> query = new BmobQuery<>();
        query.order("-createdAt");
        // Rows skipped before this page: with pageSize 10, page 1 skips 0 and page 3 skips 20, so
        // the query returns rows 21 to 30.
        query.setSkip((page - 1) * pageSize);
        query.setLimit(pageSize);
        query.findObjects(activity, new StarQueryListener(this, loadMore));
    }

    private void setupLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    StarAdapter adapter;

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadStars(page, 1);
    }

    @Override
    protected void loadData() {
        page = 1;
        new Handler().postDelayed(new StarReloadRunnable(this), refreshDelay);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLayoutManager();
        loadingDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "");
        loadStars(page, 0);
    }
}
