/*
 * Wraps one inflated row, caches its child views by id in a SparseArray, and offers setters that
 * look children up through that cache.
 */
package com.soltevel.library.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds one row view and caches the child views looked up by id. It is kept as the row's tag.
 */
public class CommonViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    CommonViewHolder(View itemView) {
        this.itemView = itemView;
        // The tag lets QuickAdapter recover this holder from a recycled row without new lookups.
        itemView.setTag(this);
    }

    /**
     * The child with this id, found once and then cached.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not in the row is looked up again on every call, because the null stored
        // for it reads back as a miss.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the url into the ImageView with the image loader.
     */
    public void setImage(int viewId, String url, DisplayImageOptions options) {
        // Goes through the ImageLoader singleton, which has to be initialised before the first
        // call.
        ImageLoader.getInstance().displayImage(url, (ImageView) getView(viewId), options);
    }
}
