/*
 * Pages a newest-first list of PicData rows from Bmob into a PicAdapter list, as the article list
 * does. Each load started here goes through PermissionHelper. With write access to external
 * storage, loadPage runs at once; otherwise access is requested and the load is parked until
 * onRequestPermissionsResult. PicQueryListener builds the adapter on the first result and applies
 * each page.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norletec.vplayer.R;
import com.norletec.vplayer.activity.BaseActivity;
import com.norletec.vplayer.adapter.PicAdapter;
import com.norletec.vplayer.bean.PicData;

/**
 * 图片Fragment
 */

public class PicFragment extends AutoLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    PicAdapter adapter;

    int currentPage = 1;

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        // The page number moves forward before the permission check, so a load parked for
        // permission carries the new number.
        PermissionHelper.loadPageWithPermission(this, currentPage, 1);
    }

    /**
     * 加载指定页数据
     *
     * @param page     页号
     * @param loadMore 加载模式 0=下拉刷新 1=上拉加载更多
     */
    void loadPage(int page,final int loadMore) {
        BmobQuery<PicData> query = new BmobQuery<>();
        query.order("-create_time");
        query.setSkip((page - 1) * pageSize);
        query.setLimit(pageSize);
        query.findObjects(activity, new PicQueryListener(this,loadMore));
    }

    @Override
    protected void loadData() {
        currentPage = 1;
        // The delayed task reads currentPage when it runs, which is 1 after the reset here.
        new Handler().postDelayed(new PicDelayedLoadTask(this), refreshDelay);
    }

    void showPermissionDenied() {
        Toast.makeText(activity, "权限被拒绝，您必须开启应用才能正常运行", Toast.LENGTH_SHORT).show();
    }

    void showPermissionRationale() {
        Toast.makeText(activity, R.string.permission_ration, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result, so a parked load runs on grant, or a denial toast appears.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView finds rootView null and loads nothing; once the
        // adapter exists, showings no longer load.
        if (isVisibleToUser && rootView != null && adapter == null) {
            com.orhanobut.logger.Logger.d("PicFragment 加载", new Object[0]);
            loadingDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "");
            PermissionHelper.loadPageWithPermission(this, currentPage,0);
        }
    }
}
