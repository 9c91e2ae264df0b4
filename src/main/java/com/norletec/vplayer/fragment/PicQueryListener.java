/*
 * Applies a Bmob PicData query result to its PicFragment in the mode given at construction: 0
 * replaces the list and 1 appends. The first success also wires the adapter to the recycler and to
 * the fragment's load-more callback. Rows in mode 1 are appended after refreshDelay through
 * PicAppendTask. A null or empty result ends paging with a not_loading footer.
 */
package com.norletec.vplayer.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.listener.FindListener;

import com.norletec.vplayer.R;
import com.norletec.vplayer.adapter.PicAdapter;
import com.norletec.vplayer.bean.PicData;

import java.util.List;

/**
 * 查询结果监听器 ，表示查询处理完后所要做的操作
 */
class PicQueryListener extends FindListener<PicData> {

    final PicFragment owner;
    final int loadMore;

    PicQueryListener(PicFragment owner, int loadMore) {
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(int code, String msg) {
        // Failures dismiss the dialog, stop the spinner and show a toast.
        if (owner.loadingDialog != null){
            owner.loadingDialog.dismiss();
        }
        owner.mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(owner.activity,"服务器忙，请稍后重试~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<PicData> list) {

        if (owner.loadingDialog != null){
            owner.loadingDialog.dismiss();
        }

        // The adapter is built once, from the first result. loadedCount takes its size.
        if (owner.adapter == null) {
            // 实例化适配器
            owner.adapter = new PicAdapter(owner.activity, list);
            owner.loadedCount = owner.adapter.getData().size();
            // 设置适配器
            owner.mRecyclerView.setAdapter(owner.adapter);
            owner.adapter.openLoadMore();
            // The fragment is the load-more callback, so reaching the end of the list calls its
            // onLoadMoreRequested.
            owner.adapter.setOnLoadMoreListener(owner);
            owner.adapter.openLoadMore(owner.pageSize, true);
        }

        // A null list and an empty list both take the no-more-data branch.
        if (list != null && list.size() > 0) {
            //刷新或首次加载：替换数据
            if (this.loadMore == 0) {
                // On the first load the adapter was just built from this list, so this sets the
                // same rows again.
                owner.adapter.setNewData(list);
                owner.mSwipeRefreshLayout.setRefreshing(false);
            }else{
                // 加载更多：延时追加数据
                new Handler().postDelayed(new PicAppendTask(this, list), owner.refreshDelay);
            }
        }else{
            // A refresh without rows clears the old ones.
            if (this.loadMore == 0) owner.adapter.setNewData(list);
            owner.mSwipeRefreshLayout.setRefreshing(false);
            // false tells the adapter there is no next page to request.
            owner.adapter.notifyDataChangedAfterLoadMore(false);
            // 没有更多数据，添加底部视图
            View lastView = LayoutInflater.from(owner.activity).inflate(R.layout.not_loading, (ViewGroup) owner.mRecyclerView.getParent(), false);
            owner.adapter.addFooterView(lastView);
        }
    }
}
