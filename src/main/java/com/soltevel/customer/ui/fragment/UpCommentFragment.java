/*
 * Collects a star rating and a text comment for one hotel order and submits them. The hotel name,
 * hotel id and order id come in through newArguments and are read in initData. The text watcher
 * keeps a remaining-character hint up to date. onRetry gathers the rating and the text and calls
 * CommentPresenter.submitComment. The CommentView callbacks handle the outcome: onSubmitSuccess
 * posts a CommentSubmittedEvent and finishes the activity, and onSubmitError closes the progress
 * dialog and shows the message.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.event.CommentSubmittedEvent;
import com.soltevel.customer.presenter.CommentPresenter;
import com.soltevel.customer.ui.view.CommentView;
import com.soltevel.library.util.ClickUtil;
import com.soltevel.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UpCommentFragment extends BaseFragment<CommentPresenter> implements CommentView {

    public static Bundle newArguments(String hotelname, String hotelid, String orderid) {
        Bundle args = new Bundle();
        args.putString("name", hotelname);
        args.putString("hotelid", hotelid);
        args.putString("orderid", orderid);
        return args;
    }

    @Override
    protected CommentPresenter buildPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_up_comment;
    }

    private TextView hotelNameView;
    private EditText commentInput;
    private TextView hintView;

    private RatingBar ratingBar;

    /**
     * Writes to hotelNameView, so it must run after initViews; a missing or empty name leaves the
     * layout's own title text.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderid");
            hotelId = args.getString("hotelid");
            if (!TextUtils.isEmpty(args.getString("name"))) {
                hotelNameView.setText(args.getString("name"));
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        hotelNameView = (TextView) rootView.findViewById(R.id.tv_title);
        commentInput = (EditText) rootView.findViewById(R.id.et_input);
        hintView = (TextView) rootView.findViewById(R.id.tv_hint);
        ratingBar = (RatingBar) rootView.findViewById(R.id.v_rating_bar);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        ToastUtil.show(getActivity(), msg);
        EventBus.getDefault().post(new CommentSubmittedEvent(-1));
        getActivity().finish();
    }

    @Override
    protected void bindListeners() {
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts against a 100-character budget: 30 typed characters show 70 left, and
                // past 100 the number shown is negative.
                int remainCount = 100 - s.length();
                setHintText("还可输入" + remainCount + "个字");
            }
        });
    }

    /**
     * Filled by readArguments and sent unchanged with the comment; both stay null if the fragment
     * had no arguments.
     */
    private String hotelId;
    private String orderId;

    @Override
    public void onRightButtonBound(Button rightButton) {
        rightButton.setText("确认");
    }

    @Override
    public void onRetry() {
        // Drops a second press that comes too soon after the first, so one tap does not submit the
        // comment twice.
        if (ClickUtil.isFastDoubleClick()) return;
        // The int cast truncates: 4.5 stars becomes 4, and 0.5 becomes 0, which the next line
        // raises to 1.
        float rating = ratingBar.getRating();
        // A rating below one star is sent as one star.
        int star = (int) rating == 0 ? 1 : (int) rating;
        String comment = commentInput.getText().toString().trim();
        // Blank or whitespace-only text is refused locally with a toast and never reaches the
        // presenter.
        if (!TextUtils.isEmpty(comment)) {
            presenter.submitComment(this, hotelId, orderId, star + "", comment);
        } else {
            ToastUtil.show(getActivity(), "评论内容为空");
        }
    }

    @Override
    public void onSubmitError(String errorMsg) {
        // Closes the dialog opened by showLoading so the user can edit the comment and try again.
        hideLoading();
        ToastUtil.show(getActivity(), errorMsg);
    }

    @Override
    protected void initData() {
        readArguments();
    }

    @Override
    public void setHintText(String text) {
        hintView.setText(text);
    }

    @Override
    public void showLoading() {
        showDefaultProgress(true);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    public void showEmpty() {

    }

    @Override
    public Object getTitle() {
        return "上传评论";
    }
}
