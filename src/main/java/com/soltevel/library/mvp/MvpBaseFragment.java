/*
 * Ties a presenter's lifetime to the fragment's: a subclass overrides one of the three factories,
 * onCreate tries them in order and attaches the fragment, and onDestroy detaches it.
 */
package com.soltevel.library.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment that creates its presenter in onCreate, attaches itself as the view and detaches in
 * onDestroy. The first factory that returns a presenter wins.
 */
public abstract class MvpBaseFragment<V extends MvpView, P extends MvpPresenter>
        extends Fragment implements MvpView {
    /**
     * Null when no factory returns a presenter, so subclasses must check it before use.
     */
    public P presenter;

    protected P createPresenter() {
        return null;
    }

    protected MvpBasePresenter createBasePresenter() {
        return null;
    }

    protected BasePresenter newPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter == null) {
            // Unchecked cast: a presenter returned here that is not a P fails only where a
            // subclass uses it as P.
            presenter = (P) createBasePresenter();
        }
        if (presenter == null) {
            presenter = (P) newPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view, so its later callbacks see isViewAttached false.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
