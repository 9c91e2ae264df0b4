/*
 * Lists videos from Bmob, newest create_time first, in a vertical RecyclerView, pageSize rows per
 * query. Creating the activity only sets the layout manager; the first page is requested once the
 * fragment becomes visible to the user. loadData resets page to 1 and posts a VideoReloadRunnable
 * after refreshDelay, and a load-more request advances page and fetches it. A VideoQueryListener
 * applies every result.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norletec.vplayer.adapter.VideoAdapter;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.bean.VideoData;

/**
 * 视频列表
 */

public class VideoListFragment extends AutoLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    int page = 1;

    /**
     * Fetches one page of videos, newest first by create_time; loadMore 0 marks a first load or
     * reload, any other value a later page.
     */
    final void loadVideos(int page, final int loadMore) {
        BmobQuery<VideoData> videoQuery = new BmobQuery<>();
        videoQuery.order("-create_time");
        // With pageSize 20, page 2 skips 20 rows and returns rows 21 to 40.
        videoQuery.setSkip((page - 1) * pageSize);
        videoQuery.setLimit(pageSize);
        videoQuery.findObjects(activity, new VideoQueryListener(this, loadMore));
    }


    private void setupLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    VideoAdapter adapter;

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadVideos(page, 1);
    }

    @Override
    protected void loadData() {
        page = 1;
        new Handler().postDelayed(new VideoReloadRunnable(this), refreshDelay);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLayoutManager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only while visible, once the root view exists and before any adapter is built.
        // Only a successful query sets adapter, so a failed first load runs again on the next
        // visibility change.
        if (isVisibleToUser && rootView != null && adapter == null) {
            com.orhanobut.logger.Logger.d("VideoFragment 加载", new Object[0]);
            loadingDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "");
            loadVideos(page, 0);
        }
    }
}
