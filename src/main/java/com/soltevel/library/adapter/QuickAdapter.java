/*
 * BaseAdapter that inflates one layout per row, keeps a CommonViewHolder in each row's tag for
 * reuse, and passes the holder, item and position to bindView. Subclasses override bindView, or a
 * Converter fills the row.
 */
package com.soltevel.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the caller's own list (no copy): one layout per row, filled by a Converter.
 */
public class QuickAdapter<T> extends BaseAdapter {

    /**
     * Fills one row.
     */
    public interface Converter<T> {
        void convert(CommonViewHolder helper, T item);
    }

    protected final Context context;
    protected final int layoutId;
    protected List<T> data;
    private final Converter<T> converter;

    public QuickAdapter(Context context, List<T> data, int layoutId, Converter<T> converter) {
        this.context = context;
        // Kept by reference, so changes the caller makes to this list show after
        // notifyDataSetChanged.
        this.data = data;
        this.layoutId = layoutId;
        this.converter = converter;
    }

    /**
     * Swaps the list reference; the caller notifies.
     */
    public void replaceData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        // A new row is inflated with the parent for its layout params but not attached to it; a
        // recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new CommonViewHolder(convertView);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }
        // Every call binds again, so a recycled row must have all its views reset by the binder.
        bindView(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Fills the row for the item at position.
     */
    protected void bindView(CommonViewHolder holder, T item, int position) {
        if (converter != null) {
            converter.convert(holder, item);
        }
    }
}
