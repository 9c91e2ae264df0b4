/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.x, the RecyclerView adapter helper that the app was built with:
 * no registry serves a version for the support library's RecyclerView. Only the members that the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one item layout, footer views and a loading row that asks a {@link RequestLoadMoreListener} for more data.
 * Rows: the data, then the footers (one row holding them all), then the loading row while load-more is on.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    static final int FOOTER_VIEW = 0x00000333;
    static final int LOADING_VIEW = 0x00000222;

    /** The context of the RecyclerView, known once the first row is created. */
    public Context mContext;
    protected List<T> data;
    private final int layoutResId;
    private final List<View> footers = new ArrayList<View>();
    private LinearLayout footerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private int loadMoreCount;

    /** Load-more listener: asked for the next page when the loading row at the end is shown. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one data row. */
    protected abstract void convert(BaseViewHolder helper, T item, int position);

    /** The data. */
    public List<T> getData() {
        return data;
    }

    /** Turns load-more on. */
    public void openLoadMore() {
        loadMoreEnabled = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Load-more asks only while the data holds at least count rows. */
    public void openLoadMore(int count, boolean enable) {
        loadMoreCount = count;
        loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /** New data, as after a refresh: footers go and load-more is on again. */
    public void setNewData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        footers.clear();
        loadingMore = false;
        loadMoreEnabled = loadMoreListener != null;
        notifyDataSetChanged();
    }

    /** Appends a page that load-more brought; hasMore keeps load-more on. */
    public void notifyDataChangedAfterLoadMore(List<T> list, boolean hasMore) {
        data.addAll(list);
        loadingMore = false;
        loadMoreEnabled = hasMore;
        notifyDataSetChanged();
    }

    /** false: no more pages, the loading row goes. */
    public void notifyDataChangedAfterLoadMore(boolean hasMore) {
        loadingMore = false;
        loadMoreEnabled = hasMore;
        notifyDataSetChanged();
    }

    /** Adds a footer view below the data. */
    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    private boolean showsLoadingRow() {
        return loadMoreEnabled && loadMoreListener != null && data.size() >= loadMoreCount;
    }

    @Override
    public int getItemCount() {
        return data.size() + (footers.isEmpty() ? 0 : 1) + (showsLoadingRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows start at position 0 because this stub has no header views; the library places
        // headers first and shifts data positions by their count.
        if (position < data.size()) {
            return 0;
        }
        return position == data.size() && !footers.isEmpty() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The layout of a data row of the given type. */
    int layoutFor(int viewType) {
        return layoutResId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOADING_VIEW) {
            ProgressBar bar = new ProgressBar(mContext);
            bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(bar);
        }
        if (viewType == FOOTER_VIEW) {
            footerLayout = new LinearLayout(mContext);
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footerLayout);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (!loadingMore) {
                loadingMore = true;
                loadMoreListener.onLoadMoreRequested();
            }
        } else if (type == FOOTER_VIEW) {
            LinearLayout layout = (LinearLayout) holder.itemView;
            layout.removeAllViews();
            for (View footer : footers) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                layout.addView(footer);
            }
        } else {
            convert(holder, data.get(position), position);
        }
    }
}
