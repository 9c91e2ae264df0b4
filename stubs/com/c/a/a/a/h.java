/*
 * Stand-in for the RecyclerView adapter helper library that the app was built with (not served by any
 * registry). Only the members that the app calls, under the short names that its code uses.
 */
package com.c.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * View holder that caches the views of one row by id.
 */
public class h extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public h(View itemView) {
        super(itemView);
    }

    /** Sets the text of the TextView with the given id and returns this holder for chaining. */
    public h a(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    /** Returns the view with the given id. */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
