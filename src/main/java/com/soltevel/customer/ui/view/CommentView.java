/*
 * Callbacks for the comment editor: a hint text, a loading pair, and the submit result as success,
 * error message or error state.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.library.mvp.MvpView;

/**
 * Writing a comment on an order.
 */
public interface CommentView extends MvpView {
    void setHintText(String text);

    void showLoading();

    void hideLoading();

    void onSubmitSuccess(String msg);

    void onSubmitError(String errorMsg);

    void showError();
}
