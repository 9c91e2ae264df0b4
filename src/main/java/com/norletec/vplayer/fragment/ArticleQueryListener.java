package com.norletec.vplayer.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.listener.FindListener;

import com.norletec.vplayer.R;
import com.norletec.vplayer.adapter.TextAdapter;
import com.norletec.vplayer.bean.TextData;

import java.util.List;

/**
 * 查询结果监听器 ，表示查询处理完后所要做的操作
 */
class ArticleQueryListener extends FindListener<TextData> {

    final ArticleFragment owner;
    final int loadMore;

    ArticleQueryListener(ArticleFragment owner, int loadMore) {
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(int code, String msg) {
        // On error, the dialog is dismissed, the spinner stops and a toast is shown. currentPage
        // stays as it is.
        if (owner.loadingDialog != null){
            owner.loadingDialog.dismiss();
        }
        owner.mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(owner.activity,"服务器忙，请稍后重试~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<TextData> list) {

        if (owner.loadingDialog != null){
            owner.loadingDialog.dismiss();
        }

        // The first result creates the adapter from list and stores its item count in loadedCount.
        // Later results reuse that adapter.
        if (owner.adapter == null) {
            // 实例化适配器
            owner.adapter = new TextAdapter(owner.activity, list);
            owner.loadedCount = owner.adapter.getData().size();
            // 设置适配器
            owner.mRecyclerView.setAdapter(owner.adapter);
            owner.adapter.openLoadMore();
            owner.adapter.setOnLoadMoreListener(owner);
            owner.adapter.openLoadMore(owner.pageSize, true);
        }

        // A null or empty result takes the else branch, even on the very first load.
        if (list != null && list.size() > 0) {
            //刷新或首次加载：替换数据
            if (this.loadMore == 0) {
                // Mode 0 passes the list at once and stops the spinner. Mode 1 appends only after
                // refreshDelay.
                owner.adapter.setNewData(list);
                owner.mSwipeRefreshLayout.setRefreshing(false);
            }else{
                // 加载更多：延时追加数据
                new Handler().postDelayed(new ArticleAppendTask(this, list), owner.refreshDelay);
            }
        }else{
            // A refresh without rows clears the old ones.
            if (this.loadMore == 0) owner.adapter.setNewData(list);
            owner.mSwipeRefreshLayout.setRefreshing(false);
            // The not_loading footer uses the RecyclerView's parent only for its layout params.
            // The false keeps it from being attached there.
            owner.adapter.notifyDataChangedAfterLoadMore(false);
            // 没有更多数据，添加底部视图
            View lastView = LayoutInflater.from(owner.activity).inflate(R.layout.not_loading, (ViewGroup) owner.mRecyclerView.getParent(), false);
            owner.adapter.addFooterView(lastView);
        }
    }
}
