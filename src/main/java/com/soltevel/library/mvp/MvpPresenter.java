/*
 * MvpBaseFragment calls attachView in onCreate and detachView in onDestroy.
 */
package com.soltevel.library.mvp;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
