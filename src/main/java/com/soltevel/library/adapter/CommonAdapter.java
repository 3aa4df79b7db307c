/*
 * Extends QuickAdapter with a second way to fill rows. bindView runs the optional ItemBinder, then
 * convert, so both may fill the same row.
 */
package com.soltevel.library.adapter;

import android.content.Context;

import java.util.List;

/**
 * A QuickAdapter whose rows are filled by an ItemBinder (with the row position) or by an
 * overridden convert.
 */
public class CommonAdapter<T> extends QuickAdapter<T> {
    private final ItemBinder<T> binder;

    public CommonAdapter(Context context, List<T> data, int layoutId, ItemBinder<T> binder) {
        // A null Converter makes QuickAdapter's own hook do nothing, so rows are filled only by
        // the bindView override below.
        super(context, data, layoutId, null);
        this.binder = binder;
    }

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        // No binder, so rows are filled only by a subclass overriding convert.
        this(context, data, layoutId, null);
    }

    /**
     * Keeps the given list itself (null = empty) and redraws.
     */
    public void setData(List<T> data) {
        replaceData(data);
        notifyDataSetChanged();
    }

    /**
     * Row hook for subclasses; does nothing by default.
     */
    public void convert(CommonViewHolder helper, T item) {
    }

    @Override
    protected void bindView(CommonViewHolder holder, T item, int position) {
        // The binder runs first, so convert can overwrite anything it set.
        if (binder != null) {
            binder.bindItem(holder, item, position);
        }
        convert(holder, item);
    }
}
