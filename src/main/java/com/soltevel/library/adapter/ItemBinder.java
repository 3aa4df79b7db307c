/*
 * Per-row callback that CommonAdapter's bindView calls before convert.
 */
package com.soltevel.library.adapter;

/**
 * Fills one row of a CommonAdapter; position is the row index.
 */
public interface ItemBinder<T> {
    void bindItem(CommonViewHolder holder, T item, int position);
}
