/*
 * Base screen for paged lists. onCreate inflates a layout holding a RecyclerView inside a
 * SwipeRefreshLayout plus a no-result panel, binds them, and gives the list a vertical
 * LinearLayoutManager. Pull-to-refresh goes to an AutoLoadRefreshListener built on this activity.
 * Subclasses supply refreshData and, through BaseQuickAdapter.RequestLoadMoreListener,
 * onLoadMoreRequested. They must call super.onCreate before touching the bound views or
 * loadingDialog.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norletec.vplayer.R;
import com.norletec.vplayer.dialog.LoadingDialogFragment;

/**
 * 下拉刷新、上拉加载更多的列表界面
 */
public abstract class AutoLoadActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefreshlayout_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;

    //首次加载时显示的对话框
    LoadingDialogFragment loadingDialog;
    //首次加载是否已完成
    boolean firstLoadDone;
    //加载更多的延时
    long refreshDelay = 1000;

    //下拉刷新
    protected abstract void refreshData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_auto_load);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; until this call every @BindView field is null.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow
        );
        mSwipeRefreshLayout.setOnRefreshListener(new AutoLoadRefreshListener(this));

        // The dialog is only created here, with isCancelable set to true in its arguments; nothing
        // in this class shows it.
        loadingDialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCancelable", true);
        loadingDialog.setArguments(bundle);
    }
}
