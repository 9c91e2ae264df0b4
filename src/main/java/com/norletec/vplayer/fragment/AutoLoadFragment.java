/*
 * Base for the swipe-to-refresh lists: it inflates fragment_auto_load, binds the refresh layout,
 * recycler and no-result views, and sends every swipe refresh to the subclass's loadData.
 * Subclasses share pageSize, refreshDelay and loadedCount with their query listeners, and check
 * rootView to learn whether the view exists yet.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norletec.vplayer.R;

/**
 * 下拉刷新， 上拉加载更多 辅助类
 */
public abstract class AutoLoadFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview_refresh)
    RecyclerView mRecyclerView;
    //显示无数据的父控件
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;

    private Unbinder binding;
    protected View rootView;
    //已加载的数据条数
    protected int loadedCount = 0;
    //刷新延时
    protected long refreshDelay = 1000;

    //每页显示的条数
    protected int pageSize = 10;

    //加载数据
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment.onCreateView sets activity and loadingDialog, so it has to run before any
        // subclass code uses them.
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.fragment_auto_load, container, false);
        // Binding fills the view fields before the colour and listener calls below, which would
        // otherwise hit null fields.
        binding = ButterKnife.bind(this,rootView);
        //设置加载进度条的颜色
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow
        );
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null; rootView keeps its value.
        binding.unbind();
    }
}
