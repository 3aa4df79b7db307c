/*
 * orderType, read from the "type" argument, picks the status filter for each request: type 0 sends
 * 0, type 2 sends -1, and any other type sends no request. Requests go through the presenter,
 * which reports back through onOrdersLoaded, and the page field decides whether results replace or
 * extend the list. Rows are drawn by bindItem, because this fragment is the adapter's ItemBinder.
 * In each row the delete button sends code 8 and the cancel link sends code 7. Delete success
 * reloads from page 1.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.OrderListBean.ResultEntity;
import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity;
import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity.HouseEntity;
import com.soltevel.customer.event.CommentSubmittedEvent;
import com.soltevel.customer.event.OrderChangedEvent;
import com.soltevel.customer.event.RefreshEvent;
import com.soltevel.customer.presenter.OrderManagePresenter;
import com.soltevel.customer.ui.activity.AddCommentActivity;
import com.soltevel.customer.ui.view.OrderListView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.customizeView.ptr.LoadMoreListView;
import com.soltevel.library.customizeView.ptr.PtrClassicFrameLayout;
import com.soltevel.library.customizeView.ptr.PtrFrameLayout;
import com.soltevel.library.customizeView.ptr.PtrHandler;
import com.soltevel.library.util.OrderStatusUtil;
import com.soltevel.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A paged list of one order type. Pull-to-refresh, deletion and the three subscribed events all
 * reload from page 1; the list footer loads the next page, and a row opens the order's detail. The
 * fragment is registered with EventBus once, from its first initViews until onDestroy.
 */
public class OrderListFragment extends BaseFragment implements OrderListView, ItemBinder<OrderEntity> {


    private LoadMoreListView listView;
    private CommonAdapter adapter;
    private PtrClassicFrameLayout refreshLayout;

    /**
     * Null until the first load; page 1 results replace it and later pages are appended to it.
     */
    private List<OrderEntity> orders;
    /**
     * Number of the last page requested; every reload sets it back to 1 and the footer increments
     * it.
     */
    int page = 1;
    private int pageSize = 15;
    /**
     * Default 2 applies when no arguments are given, which leads to requests with filter -1.
     */
    private int orderType = 2;
    /**
     * Order whose comment or delete action was tapped last.
     */
    OrderEntity selectedOrder;

    public static Bundle createArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * The refresh flag is passed through to the presenter; pull-to-refresh and delete success send
     * true, and other loads send false.
     */
    private void loadPage(int page, boolean refresh) {
        if (orderType == 0) {
            ((OrderManagePresenter) presenter).loadOrderPage(this, refresh, 0, page, pageSize);
        } else if (orderType == 2) {
            ((OrderManagePresenter) presenter).loadOrderPage(this, refresh, -1, page, pageSize);

        }
    }

    private void bindStatusText(CommonViewHolder helper, OrderEntity bean, int position) {
        helper.setText(R.id.tv_status, OrderStatusUtil.getStatusText(bean.getStatus()));
    }

    /**
     * Status 2, 4 and 6 show only cancel. Status 5 shows cancel and, if the order is not yet
     * commented, the comment link. Status 1, 3 and any other value hide the action area and show
     * the plain divider. Example: status 5 with commented 1 shows the action area with cancel
     * only.
     */
    private void bindActions(CommonViewHolder helper, final OrderEntity bean, int position) {
        // which action views the order's status allows
        boolean showAction = false;
        boolean showCancel = false;
        boolean showComment = false;
        switch (bean.getStatus()) {
            case 2:
                showAction = true;
                showCancel = true;
                break;
            case 4:
                showAction = true;
                showCancel = true;
                break;
            case 6:
                showAction = true;
                showCancel = true;
                break;
            case 3:
                break;
            case 1:
                break;
            case 5:
                showAction = true;
                showCancel = true;
                showComment = true;
                break;
            default:
                break;
        }

        if (showAction) {
            helper.setVisible(R.id.tv_divider, false);
            helper.setVisible(R.id.rl_actions, true);
            helper.setVisible(R.id.ll_actions, true);
            if (showComment && bean.getCommented() == 0) {
                helper.setVisible(R.id.tv_comment, true);
                // The listener is set again on every bind, so it always refers to the bean just
                // bound to this row.
                helper.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedOrder = bean;
                        Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                        intent.putExtra("orderId", bean.getOrderid());
                        intent.putExtra("hotelId", bean.getHotelid());
                        intent.putExtra("hotelName", bean.getHotelname());
                        startActivity(intent);
                    }
                });
            } else {
                helper.setVisible(R.id.tv_comment, false);
            }

            if (showCancel) {
                helper.setVisible(R.id.tv_cancel, true);
                // Cancel uses deleteOrder with code 7, while the row's delete button uses code 8;
                // both lead to onDeleteSuccess, which reloads page 1.
                helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((OrderManagePresenter) presenter).deleteOrder(OrderListFragment.this, bean.getOrderid(), 7);
                    }
                });
            } else {
                helper.setVisible(R.id.tv_cancel, false);
            }
        } else {
            helper.setVisible(R.id.tv_divider, true);
            helper.setVisible(R.id.rl_actions, false);
            helper.setVisible(R.id.ll_actions, false);
        }
    }

    private void initAdapter() {
        // Starts with no data; onOrdersLoaded supplies the list, and each row is filled by
        // bindItem.
        adapter = new CommonAdapter<OrderEntity>(getActivity(), null, R.layout.item_hotel_detail_item, this);
    }

    private void initRefresh() {
        setupRefresh(refreshLayout, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging so onOrdersLoaded replaces the list instead of appending.
                page = 1;
                loadPage(1, true);
            }
        });
    }

    protected OrderManagePresenter buildPresenter() {
        return new OrderManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews(View view) {
        // Paired with the unregister call in onDestroy. EventBus rejects a second registration of
        // the same subscriber, and the ViewPager may create the view again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        listView = (LoadMoreListView) view.findViewById(R.id.listview);
        initAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        // Example: after page 1 the footer requests page 2, and because page is then 2,
        // onOrdersLoaded appends the results to the existing list.
        listView.setClickCallBack(new LoadMoreListView.ClickCallBack() {
            @Override
            public void onReload() {
                // The footer loads the page after the last one loaded.
                loadPage(++page, false);
            }
        });
        listView.setOnItemClickListener(new OrderRowClickListener(this));

    }

    /**
     * Requests page 1 without the refresh flag.
     */
    @Override
    protected void onViewReady(View view) {
        page = 1;
        loadPage(1, false);
    }

    @Override
    protected void initData() {
        // The type is read before the first load so loadPage uses this tab's filter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getInt("type");
        }
        initRefresh();
        page = 1;
        loadPage(1, false);
    }

    @Override
    public void showErrorMessage(String toast) {
        ToastUtil.show(getActivity(), toast);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.show(getActivity(), toast);
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh animation started by the refresh layout.
        refreshLayout.refreshComplete();
    }

    @Override
    public void showProgress() {
        showDefaultProgress(true);
    }

    @Override
    public void dismissProgressDialog() {
        dismissDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        // Tells the list footer whether another page can be requested.
        listView.setHasMore(hasMore);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    protected OrderManagePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return "全部订单";
    }

    /**
     * The server message is not shown; a fixed text is shown instead, and the list reloads from
     * page 1 with the refresh flag.
     */
    @Override
    public void onDeleteSuccess(String msg) {
        ToastUtil.show(getActivity(), "订单删除成功");
        page = 1;
        loadPage(1, true);
    }


    @Override
    public void onOrdersLoaded(ResultEntity result) {
        // Example: page 1 returns 15 orders and page 2 another 15, so the adapter ends up with 30.
        // For page 1 the result list itself becomes orders, so later pages are added to that same
        // list.
        if (page > 1) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orders.addAll(result.getModel());
        } else {
            orders = result.getModel();
        }
        adapter.setData(orders);
    }

    /**
     * A null bean leaves the row as it was; otherwise every view in the row is rebound, including
     * the room list.
     */
    @Override
    public void bindItem(CommonViewHolder helper, final OrderEntity bean, int position) {
        if (bean != null) {

            helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedOrder = bean;
                    ((OrderManagePresenter) presenter).deleteOrder(OrderListFragment.this, bean.getOrderid(), 8);
                }
            });

            helper.setText(R.id.text_title, bean.getHotelname());

            helper.setText(R.id.tv_order_id, "订单编号： " + bean.getOrderid());
            helper.setText(R.id.tv_order_nights, "共" + bean.getDatecount() + "晚");
            helper.setText(R.id.tv_order_time, bean.getStarttime() + " 至 " + bean.getEndtime());
            bindStatusText(helper, bean, position);
            bindActions(helper, bean, position);

            LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_rooms);
            List<HouseEntity> houses = bean.getModel();
            // Rooms are cleared before adding, so a row never keeps rooms from the order it showed
            // before.
            layout.removeAllViews();
            if (houses != null && houses.size() > 0) {
                for (int i = 0; i < houses.size(); i++) {
                    HouseEntity house = houses.get(i);
                    if (house == null) {
                        continue;
                    }
                    View view = View.inflate(getActivity(), R.layout.item_hotel_detail_room, null);
                    TextView roomText = (TextView) view.findViewById(R.id.text_title);
                    // Every room except the list's last shows a divider; with 3 rooms, indexes 0
                    // and 1 show it and index 2 hides it.
                    view.findViewById(R.id.tv_divider).setVisibility(i == houses.size() - 1 ? View.GONE : View.VISIBLE);
                    roomText.setText(house.getHousename());
                    layout.addView(view);
                }
            }
        }
    }

    /**
     * Hides the title bar's left button.
     */
    @Override
    public void onLeftButtonBound(Button button) {
        button.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops event delivery to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only type 1 refresh events reload the list; other types are ignored.
     */
    public void onEventMainThread(RefreshEvent event) {
        if (event.getType() == 1) {
            page = 1;
            loadPage(1, false);
        }
    }

    /**
     * Any order change, such as one posted by OrderDetailFragment, reloads from page 1.
     */
    public void onEventMainThread(OrderChangedEvent event) {
        page = 1;
        loadPage(1, false);
    }

    /**
     * A submitted comment reloads from page 1, so the row shows its new comment state.
     */
    public void onEventMainThread(CommentSubmittedEvent event) {
        page = 1;
        loadPage(1, false);
    }
}
