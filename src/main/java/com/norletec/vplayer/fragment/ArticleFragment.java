/*
 * Pages a newest-first list of TextData rows from Bmob into a TextAdapter list. The first visible
 * showing loads the current page behind a dialog. A swipe refresh resets to page 1 and reloads
 * after refreshDelay through ArticleDelayedLoadTask, and reaching the list end loads the next
 * page. ArticleQueryListener builds the adapter and applies each result in the mode passed to
 * loadPage.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norletec.vplayer.adapter.TextAdapter;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.bean.TextData;

/**
 * 文章Fragment
 */

public class ArticleFragment extends AutoLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    TextAdapter adapter;

    /**
     * Pages are numbered from 1. loadData resets the page to 1 and onLoadMoreRequested moves it forward by one.
     */
    int currentPage = 1;

    /**
     * 加载指定页数据
     *
     * @param page     页号
     * @param loadMore 加载模式 0=下拉刷新 1=上拉加载更多
     */
    final void loadPage(int page, final int loadMore) {
        BmobQuery<TextData> query = new BmobQuery<>();
        query.order("-create_time");
        // Page 3 with pageSize 10 skips 20 rows and, with the limit below, fetches rows 21 to 30
        // in descending create_time order.
        query.setSkip((page - 1) * pageSize);
        query.setLimit(pageSize);
        query.findObjects(activity, new ArticleQueryListener(this,loadMore));
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadPage(currentPage, 1);
    }

    @Override
    protected void loadData() {
        currentPage = 1;
        new Handler().postDelayed(new ArticleDelayedLoadTask(this), refreshDelay);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible showing after the view exists loads; once the adapter is set,
        // later showings keep the list as it is.
        if (isVisibleToUser && rootView != null && adapter == null) {
            com.orhanobut.logger.Logger.d("ArticleFragment 加载", new Object[0]);
            loadingDialog.show(((BaseActivity)activity).getSupportFragmentManager(),"");
            loadPage(currentPage, 0);
        }
    }
}
