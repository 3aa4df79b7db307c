/*
 * Shows the details of one order passed in as a serialized ResultEntity. newArguments stores the
 * order under the "data" key, and initViews looks up the text views. initData reads the entity
 * back and fills the views through fillOrder. Without arguments or an entity nothing is filled,
 * and the layout's own text stays.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.WaitPayBean.ResultEntity;
import com.soltevel.customer.presenter.EmptyPresenter;

public class TransactionDetailFragment extends BaseFragment<EmptyPresenter> {

    /**
     * The key must match the one initData reads, and the entity goes into the Bundle through
     * Serializable.
     */
    public static Bundle newArguments(ResultEntity resultEntity) {
        Bundle args = new Bundle();
        args.putSerializable("data", resultEntity);
        return args;
    }

    @Override
    protected EmptyPresenter buildPresenter() {
        return new EmptyPresenter();
    }

    private TextView titleView;
    private TextView statusView;
    private TextView payTypeView;
    private TextView orderTimeView;
    private TextView orderIdView;
    private TextView mobileView;
    private TextView totalView;

    /**
     * Needs initViews to have run, since the views are assigned there. Each line is a fixed label
     * followed by the raw field value, and the total also gets a yuan suffix, so a total of 128
     * shows as the label, then 128, then 元.
     */
    private void fillOrder(ResultEntity order) {
        payTypeView.setText("支付方式：" + order.getPaytype());
        orderTimeView.setText("下单时间：" + order.getOrdertime());
        orderIdView.setText("订单编号：" + order.getOrderid());
        mobileView.setText("预留电话：" + order.getMobile());
        totalView.setText("订单总金额：" + order.getTotal() + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction_detail;
    }

    @Override
    protected void initViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        statusView = (TextView) rootView.findViewById(R.id.tv_status);
        payTypeView = (TextView) rootView.findViewById(R.id.tv_paytype);
        orderTimeView = (TextView) rootView.findViewById(R.id.tv_ordertime);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        orderIdView = (TextView) rootView.findViewById(R.id.tv_order_id);
        totalView = (TextView) rootView.findViewById(R.id.tv_total);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key or a wrong type ends up here as null or as a cast failure; only the
            // null case is guarded.
            ResultEntity resultEntity = (ResultEntity) args.getSerializable("data");
            if (resultEntity != null) fillOrder(resultEntity);
        }
    }

    @Override
    public Object getTitle() {
        return "交易详情";
    }
}
