/*
 * Shows a paged list of comments for one hotel, with a summary line of score, comment count and
 * good-comment rate. initData reads the hotel id from the arguments, sets up pull-to-refresh and
 * requests page 1 from the presenter; onViewReady requests page 1 again. The presenter answers
 * through onCommentsLoaded, which replaces the rows on page 1, appends them on later pages, hands
 * the list to the adapter and refreshes the summary. The adapter draws each row by calling back
 * into bindItem, and the refresh and load-more listener classes receive this fragment to drive
 * further requests.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelCommentListBean;
import com.soltevel.customer.presenter.HotelCommentPresenter;
import com.soltevel.customer.ui.view.CommentListView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.customizeView.ptr.LoadMoreListView;
import com.soltevel.library.customizeView.ptr.PtrClassicFrameLayout;
import com.soltevel.library.mvp.BasePresenter;
import com.soltevel.library.util.ToastUtil;

import java.util.ArrayList;

public class HotelCommentListFragment extends BaseFragment implements CommentListView, ItemBinder<HotelCommentListBean.ResultEntity.CommentsEntity.ComtentEntity> {

    private LoadMoreListView commentListView;
    private PtrClassicFrameLayout refreshLayout;
    private CommonAdapter adapter;
    /**
     * Created on the first response that carries a comments object and null until then, so the
     * adapter can be handed null.
     */
    private ArrayList<HotelCommentListBean.ResultEntity.CommentsEntity.ComtentEntity> commentItems;
    private HotelCommentListBean.ResultEntity hotelComments;
    private TextView scoreText, commentCountText, goodRateText;
    int hotelId;
    /**
     * Set only to 1, whenever the first page is requested; nothing in this class advances it.
     */
    int currentPage = 1;
    /**
     * Sent with every request as the number of comments per page.
     */
    private int pageSize = 20;

    /**
     * Stores the id under "id", the key readArguments reads back; a fragment created without these
     * arguments keeps hotelId at 0.
     */
    public static Bundle newArguments(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return bundle;
    }

    @Override
    public void onCommentsLoaded(int page, HotelCommentListBean.ResultEntity result) {
        hotelComments = result;
        HotelCommentListBean.ResultEntity.CommentsEntity comments = result.getComments();
        // When the response has no comments object, the rows stay as they were, but the adapter
        // and summary are still refreshed. For example, a page-2 response with null comments keeps
        // the page-1 rows on screen.
        if (comments != null) {
            if (commentItems == null) {
                commentItems = new ArrayList<>();
            }

            // Page 1 means a fresh load, so old rows are dropped first and a refresh does not
            // duplicate them; later pages append, so page 1 plus page 2 at 20 each gives 40 rows.
            if (page == 1) {
                commentItems.clear();
            }

            commentItems.addAll(comments.getComtent());
        }

        adapter.setData(commentItems);
        // The summary always reflects the most recent response, whatever page it was.
        showSummary(result);
    }


    @Override
    protected void initViews(View rootView) {
        scoreText = (TextView) rootView.findViewById(R.id.hotel_comment_score_text);
        commentCountText = (TextView) rootView.findViewById(R.id.hotel_comment_count_text);
        goodRateText = (TextView) rootView.findViewById(R.id.hotel_comment_good_rate_text);
        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.hotel_comment_refersh_layout);
        commentListView = (LoadMoreListView) rootView.findViewById(R.id.hotel_commit_list);

        initAdapter();

        commentListView.setAdapter(adapter);
    }


    /**
     * The cast holds because newPresenter returns a HotelCommentPresenter; pageSize is appended to
     * every request.
     */
    void loadComments(int hotelId, int page, boolean showAnimation) {
        ((HotelCommentPresenter) presenter).loadComments(this, showAnimation, hotelId, page, pageSize);
    }


    @Override
    public void bindItem(CommonViewHolder viewHolder, HotelCommentListBean.ResultEntity.CommentsEntity.ComtentEntity item, int position) {
        // Visibility is set for every position, so recycled row views show the top divider only on
        // row 0.
        viewHolder.setVisible(R.id.hotel_commit_divider_top, position == 0);

        viewHolder.setText(R.id.hotel_commit_content, item.getContent());
        viewHolder.setText(R.id.hotel_commit_name, item.getUsername() + "    ");
        viewHolder.setText(R.id.hotel_commit_score_text, item.getScore() + " 分");
        viewHolder.setText(R.id.hotel_commit_date, item.getCreateTime());

        // Both branches set visibility, so a recycled row never keeps a previous item's reply; a
        // null or empty reply hides the reply view.
        if (!TextUtils.isEmpty(item.getReply())) {
            viewHolder.setText(R.id.hotel_commit_reply_content, "商家回复：" + item.getReply());
            viewHolder.setVisible(R.id.hotel_commit_reply_content, true);
        } else {
            viewHolder.setVisible(R.id.hotel_commit_reply_content, false);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    private void showSummary(HotelCommentListBean.ResultEntity result) {
        scoreText.setText(result.getScore() + "分");
        commentCountText.setText(result.getCommentuser() + "条评论");
        goodRateText.setText("好评率：" + result.getGoodcommentrate() + "%");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_comment;
    }

    @Override
    protected void onViewReady(View rootView) {
        currentPage = 1;
        loadComments(hotelId, 1, false);
    }

    @Override
    protected void bindListeners() {
        commentListView.setClickCallBack(new CommentLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        readArguments();
        initRefreshHandler();
        loadComments(hotelId, currentPage = 1, false);
    }


    private void initAdapter() {
        // The adapter starts with no data and receives rows in onCommentsLoaded; this fragment is
        // the ItemBinder that fills each row.
        adapter = new CommonAdapter<>(getActivity(), null,
                R.layout.item_hotel_comment, this);
    }

    private void initRefreshHandler() {
        setupRefresh(refreshLayout, new RefreshListener(this));
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments hotelId stays 0 and that id is sent to the presenter.
        if (bundle != null) {
            hotelId = bundle.getInt("id");
        }
    }

    /**
     * Whatever this returns must be a HotelCommentPresenter, because loadComments casts the
     * presenter field to that type.
     */
    protected HotelCommentPresenter createPresenter() {
        return new HotelCommentPresenter();
    }

    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Tells the list whether to keep offering load-more after the latest page.
        commentListView.setHasMore(hasMore);
    }

    @Override
    public void onRefreshStart() {
        showLoadingView(true);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void onLoadMoreStop() {
        showLoadingView(false);
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.refreshComplete();
    }

    public Object getEmptyData() {
        return null;
    }
}
