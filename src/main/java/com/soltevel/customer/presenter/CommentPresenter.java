/*
 * Supports the comment form: updateRemaining turns the typed length into hint text, and
 * submitComment shows loading before sending for CommentCallback to hide.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.CommentView;
import com.soltevel.library.mvp.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {
    public void updateRemaining(int total) {
        if (isViewAttached()) {
            // Based on a limit of 200 characters; a total of 230 gives -30, which is shown as it
            // is.
            String remaining = "还可输入字数: " + (200 - total);
            getView().setHintText(remaining);
        }
    }
    public void submitComment(Fragment fragment, String hotelId, String orderId, String score, String content) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        ServerApi.createComment(fragment, new CommentCallback(this), hotelId, orderId, score, content);
    }
}
