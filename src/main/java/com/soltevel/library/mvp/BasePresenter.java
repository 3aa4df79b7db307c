package com.soltevel.library.mvp;

/**
 * Base of the app's presenters.
 */
public class BasePresenter<V> extends MvpBasePresenter<V> {
}
