/*
 * Stand-in for the RecyclerView adapter helper library that the app was built with (not served by any
 * registry). Only the members that the app calls, under the short names that its code uses.
 */
package com.c.a.a.a;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Adapter with several item layouts: subclasses register a layout for each view type and return the
 * type of each row from getItemViewType.
 */
public abstract class a_2<T> extends b_2<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<T> data) {
        super(data);
    }

    /** Registers the layout of a view type. */
    protected void a(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
