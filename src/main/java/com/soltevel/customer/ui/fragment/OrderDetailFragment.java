/*
 * Shows one order's details and lets the user cancel it while its status is 1 or 3. initData
 * passes the fragment arguments to the presenter's restoreOrderStatus. onOrderRestored then stores
 * an order id and a prior status and requests that order. onOrderLoaded binds the first returned
 * order into the views and the status, orderId and hotelId fields, updates the action button, and
 * posts an OrderChangedEvent when the status differs from the recorded one. A cancel tap asks for
 * a refund with code 7; success reloads the same id, and onDestroy posts one more change event if
 * a refund succeeded.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.OrderBackMoney;
import com.soltevel.customer.bean.OrderListBean.ResultEntity;
import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity;
import com.soltevel.customer.bean.OrderListBean.ResultEntity.OrderEntity.HouseEntity;
import com.soltevel.customer.event.OrderChangedEvent;
import com.soltevel.customer.presenter.OrderDetailPresenter;
import com.soltevel.customer.ui.activity.HotelDetailActivity;
import com.soltevel.customer.ui.view.OrderDetailView;
import com.soltevel.library.util.OrderStatusUtil;
import com.soltevel.library.util.ToastUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

public class OrderDetailFragment extends BaseFragment implements OrderDetailView {

    private TextView hotelNameText;
    private TextView statusText;
    private TextView payTypeText;
    private TextView orderTimeText;
    private TextView phoneText;
    private TextView orderIdText;
    private TextView totalText;
    private TextView dateText;
    private TextView nightsText;
    private Button actionButton;
    private LinearLayout houseContainer;

    /**
     * Status of the last bound order, read by updateActionButton and both click listeners; it
     * stays 0 until the first load, so neither listener acts before then.
     */
    int status;
    /**
     * Id of the last bound order, sent with the refund request.
     */
    String orderId;
    /**
     * Hotel of the last bound order; the hotel name click checks it for emptiness before opening
     * the hotel page.
     */
    String hotelId;
    /**
     * Set once a refund succeeds and never reset, so onDestroy posts a change event on leaving.
     */
    private boolean refunded;
    /**
     * Id received in onOrderRestored and used for every load, including the reload after a refund.
     */
    private String requestOrderId;
    /**
     * Starts at -1, which matches none of the handled statuses 0–7. So the first load posts a
     * change event unless onOrderRestored has already recorded a real status.
     */
    private int originalStatus = -1;

    /**
     * Packs the order id and its status under "orderid" and "orderstatus"; initData passes this
     * bundle to the presenter unchanged.
     */
    public static Bundle createArguments(String orderId, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);
        bundle.putInt("orderstatus", orderStatus);
        return bundle;
    }

    /**
     * Copies status, id and hotel into fields before any view is filled, so the click listeners
     * and updateActionButton see the newly loaded order.
     */
    private void bindOrder(OrderEntity order) {
        this.status = order.getStatus();
        this.orderId = order.getOrderid();
        this.hotelId = order.getHotelid();

        bindStatus(order);
        hotelNameText.setText(order.getHotelname());
        dateText.setText(order.getStarttime() + " 至 " + order.getEndtime());
        nightsText.setText("共" + order.getDatecount() + "晚");
        payTypeText.setText("支付方式：" + order.getPaytype());
        orderTimeText.setText("下单时间：" + order.getOrdertime());
        orderIdText.setText("订单编号：" + order.getOrderid());
        phoneText.setText("预留电话：" + order.getMobile());
        totalText.setText("订单总金额：" + order.getTotal() + "元");

        List<HouseEntity> houses = order.getModel();
        // Old house rows are removed only when the new list has entries; a null or empty list
        // leaves the container as it was.
        if (houses != null && houses.size() > 0) {
            houseContainer.removeAllViews();
            for (HouseEntity house : houses) {
                View houseView = View.inflate(getActivity(), R.layout.item_detail_hotel_item, null);
                TextView houseText = (TextView) houseView.findViewById(R.id.text_title);
                TextView infoText = (TextView) houseView.findViewById(R.id.tv_category);
                TextView priceText = (TextView) houseView.findViewById(R.id.tv_index);

                houseText.setText(house.getHousename());
                infoText.setText(house.getHousecontent());
                priceText.setText(house.getPrice() + "元");
                houseContainer.addView(houseView);
            }
        }
    }

    /**
     * OrderStatusUtil turns the numeric status into the label shown.
     */
    private void bindStatus(OrderEntity order) {
        statusText.setText(OrderStatusUtil.getStatusText(order.getStatus()));
    }

    private void loadOrderDetail(String orderId) {
        ((OrderDetailPresenter) presenter).loadOrder(this, orderId);
    }

    /**
     * OrderListFragment subscribes to this event type and reloads its first page on each one, so
     * every open order list refreshes.
     */
    private void postOrderChanged() {
        EventBus.getDefault().post(new OrderChangedEvent(-1));
    }

    /**
     * The prior status is stored before loading so notifyStatusChanged can compare it with the
     * status that comes back.
     */
    @Override
    public void onOrderRestored(String orderId, int preStatus) {
        this.requestOrderId = orderId;
        this.originalStatus = preStatus;
        showLoading();
        loadOrderDetail(requestOrderId);
    }

    // only orders in status 1 or 3 can still be cancelled
    private void updateActionButton() {
        // A status outside 0 to 7 matches no case, so the button keeps whatever state it had
        // before.
        switch (status) {
            case 1:
            case 3:
                actionButton.setEnabled(true);
                actionButton.setText("取 消");
                actionButton.setBackgroundResource(R.color.selector_detail_button_background);
                break;

            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                actionButton.setEnabled(false);
                actionButton.setText("此状态不支持操作");
                actionButton.setBackgroundResource(R.color.selector_detail_button_background_gray);
                break;

        }
    }

    /**
     * Example: opened with prior status 1; if the reload reports 7, 7 != 1 and lists are told to
     * refresh, while a reload still at 1 posts nothing. originalStatus is not updated here, so
     * every later load with a different status posts again.
     */
    private void notifyStatusChanged() {
        if (originalStatus != status) {
            postOrderChanged();
        }
    }

    protected OrderDetailPresenter buildPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initViews(View view) {
        // The hotel name and each house row title both use the id text_title, but in different
        // layouts.
        hotelNameText = (TextView) view.findViewById(R.id.text_title);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        dateText = (TextView) view.findViewById(R.id.tv_dates);
        nightsText = (TextView) view.findViewById(R.id.tv_order_nights);
        payTypeText = (TextView) view.findViewById(R.id.tv_order_paytype);
        orderTimeText = (TextView) view.findViewById(R.id.tv_order_time);
        phoneText = (TextView) view.findViewById(R.id.phone);
        orderIdText = (TextView) view.findViewById(R.id.tv_order_id);
        totalText = (TextView) view.findViewById(R.id.tv_total);
        houseContainer = (LinearLayout) view.findViewById(R.id.ll_items);
        actionButton = (Button) view.findViewById(R.id.button);
    }

    @Override
    protected void bindListeners() {
        hotelNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hotel page opens only for status 5 or 6 with a non-empty hotel id; any other
                // tap on the name does nothing.
                if ((status == 5 || status == 6) && !TextUtils.isEmpty(hotelId)) {
                    Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                    intent.putExtra("hotelId", hotelId);
                    startActivity(intent);
                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a refund only for statuses 1 and 3, the same ones for which
                // updateActionButton enables the button.
                switch (status) {
                    case 1:
                    case 3:
                        ((OrderDetailPresenter) presenter).refundOrder(OrderDetailFragment.this, orderId, 7);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        ((OrderDetailPresenter) presenter).restoreOrderStatus(getArguments());
    }

    public void showHint(String hint) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(), message);
    }

    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    @Override
    public void showError() {
        showEmptyView(true);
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
    protected OrderDetailPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return "订单详情";
    }

    @Override
    public void onOrderLoaded(ResultEntity result) {
        // Only the first order in the result is shown; a null model leaves every view and field
        // unchanged.
        if (result.getModel() != null) {
            OrderEntity order = result.getModel().get(0);
            bindOrder(order);
            updateActionButton();
            notifyStatusChanged();
        }
    }

    @Override
    public void onRefundSuccess(OrderBackMoney money) {
        // The flag is set before the reload, so onDestroy posts a change event even if that reload
        // fails.
        refunded = true;
        ToastUtil.show(getActivity(), money.getMessage());
        showLoading();
        // Reloads by the id saved in onOrderRestored, not by the orderId field.
        loadOrderDetail(requestOrderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refunded) {
            postOrderChanged();
        }
    }
}
