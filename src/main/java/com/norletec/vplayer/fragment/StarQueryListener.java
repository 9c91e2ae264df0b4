/*
 * Applies one star query result to the owning StarListFragment. On error it closes the loading
 * dialog, stops the refresh spinner and shows a short toast. On success it builds the adapter on
 * the first result. It then replaces the rows for loadMore 0 or posts a StarAppendRunnable for a
 * later page; when the list is null or empty it ends load-more and adds a footer instead.
 */
package com.norletec.vplayer.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.listener.FindListener;

import com.norletec.vplayer.R;
import com.norletec.vplayer.adapter.StarAdapter;
import com.norletec.vplayer.bean.StarData;

import java.util.List;

/**
 * Handles one star query result; loadMore, as given by the caller, decides whether rows reach the
 * adapter at once or after a delay.
 */
class StarQueryListener extends FindListener<StarData> {
    final StarListFragment owner;
    final int loadMore;

    StarQueryListener(StarListFragment owner, int loadMore) {
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(int code, String msg) {
        if (owner.loadingDialog != null)
            owner.loadingDialog.dismiss();
        owner.mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(owner.activity, "服务器忙，请稍后重试~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<StarData> list) {
        if (owner.loadingDialog != null)
            owner.loadingDialog.dismiss();
        // Only the first successful result builds the adapter: the adapter starts with this list,
        // loadedCount takes its size, and load-more is opened with owner as listener and
        // owner.pageSize.
        if (owner.adapter == null) {
            owner.adapter = new StarAdapter(owner.activity, list);
            owner.loadedCount = owner.adapter.getData().size();
            owner.mRecyclerView.setAdapter(owner.adapter);
            owner.adapter.openLoadMore();
            owner.adapter.setOnLoadMoreListener(owner);
            owner.adapter.openLoadMore(owner.pageSize, true);
        }
        // A null or empty list means no more rows, for a reload as well as for a later page.
        if (list != null && list.size() > 0) {
            if (loadMore == 0) {
                owner.adapter.setNewData(list);
                owner.mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // With a nonzero loadMore the rows are handed over only after refreshDelay.
                new Handler().postDelayed(new StarAppendRunnable(this, list), owner.refreshDelay);
            }
        }
        else {
            // A refresh without rows clears the old ones.
            if (loadMore == 0) owner.adapter.setNewData(list);
            owner.mSwipeRefreshLayout.setRefreshing(false);
            owner.adapter.notifyDataChangedAfterLoadMore(false);
            // The not_loading view takes layout params from the recycler's parent but is not
            // attached there; the adapter shows it as a footer.
            View view = LayoutInflater.from(owner.activity).inflate(R.layout.not_loading,
                    (ViewGroup) owner.mRecyclerView.getParent(), false);
            owner.adapter.addFooterView(view);
        }
    }
}
