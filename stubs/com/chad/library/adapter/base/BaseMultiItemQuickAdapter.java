/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.x, the RecyclerView adapter helper that the app was built with:
 * no registry serves a version for the support library's RecyclerView. Only the members that the app calls.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Adapter with several item layouts: subclasses register a layout for each view type and return the
 * type of each row from getItemViewType.
 */
public abstract class BaseMultiItemQuickAdapter<T> extends BaseQuickAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    /**
     * Every data row gets type 0 unless getItemViewType is overridden, while the library asks each
     * item for its getItemType.
     */
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Registers the layout of a view type. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
