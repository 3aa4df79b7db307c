/*
 * getView returns null outside the attachView to detachView window, so callers check
 * isViewAttached first.
 */
package com.soltevel.library.mvp;

/**
 * Keeps the attached view, so callbacks can drop results that arrive after the screen is gone.
 */
public class MvpBasePresenter<V> implements MvpPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
