/*
 * Builds the order form from the arguments that newArguments sets. initData groups the booked
 * rooms by id into roomMap, sums their prices and fills the views that initViews found, so
 * initViews must run first. A submit tap checks the mobile and hands roomMap to the presenter,
 * which answers through the OrderView callbacks. onOrderCreated then notifies listeners via
 * EventBus, opens the order's detail and finishes this activity.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean.ResultEntity.HousesEntity.RoomsEntity;
import com.soltevel.customer.bean.WaitPayBean;
import com.soltevel.customer.event.RefreshEvent;
import com.soltevel.customer.presenter.OrderPresenter;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.view.OrderView;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.util.DateUtil;
import com.soltevel.library.util.ToastUtil;
import com.soltevel.library.util.ValidateUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Order form for the rooms chosen on the hotel detail: mobile and pay type, then the created
 * order is shown in TransactionDetailFragment.
 */
public class OrderFormFragment extends BaseFragment<OrderPresenter> implements OrderView, View.OnClickListener {

    private TextView hotelText;
    private TextView datesText;
    private TextView roomsText;
    private TextView totalText;
    private EditText mobileEdit;
    private RadioGroup payTypeGroup;
    private TextView submitButton;

    private int hotelId;
    private String checkIn;
    private String checkOut;
    /**
     * One entry a room id: {"id", "name", "count"}, sent as the order's "houses".
     */
    private HashMap<String, JSONObject> roomMap;

    /**
     * rooms holds a room once for every one booked; dates are yyyy-MM-dd.
     */
    public static Bundle newArguments(String hotelName, int hotelId, ArrayList<RoomsEntity> rooms, String checkIn, String checkOut) {
        Bundle bundle = new Bundle();
        // These keys must match the ones initData reads back; "name" is only displayed, while "id"
        // is sent with the order.
        bundle.putString("name", hotelName);
        bundle.putInt("id", hotelId);
        // Stored as a Serializable list, so RoomsEntity must be Serializable for the bundle to be
        // saved and restored.
        bundle.putSerializable("rooms", rooms);
        bundle.putString("start_time", checkIn);
        bundle.putString("end_time", checkOut);
        return bundle;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_form;
    }

    @Override
    public Object getTitle() {
        return "填写订单";
    }

    @Override
    protected void initViews(View view) {
        hotelText = (TextView) view.findViewById(R.id.order_form_hotel);
        datesText = (TextView) view.findViewById(R.id.order_form_dates);
        roomsText = (TextView) view.findViewById(R.id.order_form_rooms);
        totalText = (TextView) view.findViewById(R.id.order_form_total);
        mobileEdit = (EditText) view.findViewById(R.id.order_form_mobile);
        payTypeGroup = (RadioGroup) view.findViewById(R.id.order_form_paytype);
        submitButton = (TextView) view.findViewById(R.id.order_form_submit);
    }

    @Override
    protected void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    /**
     * Counts the rooms by id and adds up their prices for the chosen nights.
     */
    @Override
    protected void initData() {
        Bundle args = getArguments();
        hotelId = args.getInt("id");
        checkIn = args.getString("start_time");
        checkOut = args.getString("end_time");
        // Unchecked cast of the list newArguments stored, which has one element per booked room.
        ArrayList<RoomsEntity> rooms = (ArrayList<RoomsEntity>) args.getSerializable("rooms");

        roomMap = new HashMap<>();
        float total = 0f;
        try {
            for (RoomsEntity room : rooms) {
                // Example: rooms [A, A, B] give two entries, A with count 2 and B with count 1;
                // optInt returns 0 for a missing count, so the first copy sets 1.
                JSONObject entry = roomMap.get(room.getId());
                if (entry == null) {
                    entry = new JSONObject();
                    entry.put("id", room.getId());
                    entry.put("name", room.getName());
                    roomMap.put(room.getId(), entry);
                }
                entry.put("count", entry.optInt("count") + 1);
                // Each copy adds its whole price list: two copies of a room whose list holds 200
                // and 220 add 840, and a null list adds nothing.
                if (room.getHouse() != null) {
                    for (RoomsEntity.RoomsInfoEntity price : room.getHouse()) {
                        total += price.getPrice();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringBuilder names = new StringBuilder();
        // Iterates in HashMap order, so the names need not follow booking order; trim below
        // removes the trailing spaces.
        for (JSONObject entry : roomMap.values()) {
            names.append(entry.optString("name")).append(" x").append(entry.optInt("count")).append("  ");
        }
        hotelText.setText(args.getString("name"));
        datesText.setText("入住 " + checkIn + "  离店 " + checkOut + "  共"
                + DateUtil.parseDaysBetween(checkIn, checkOut, "yyyy-MM-dd") + "晚");
        roomsText.setText(names.toString().trim());
        // Concatenating a float prints a decimal point, so a total of 840 shows as 840.0.
        totalText.setText("共 " + total + " 元");
        // Prefilled from the stored user; it is empty when nobody is logged in.
        mobileEdit.setText(UserSession.getMobile(getActivity()));
    }

    /**
     * Submit: pay type 1 at the hotel, 2 online.
     */
    @Override
    public void onClick(View v) {
        String mobile = mobileEdit.getText().toString();
        if (!ValidateUtil.isMobile(mobile)) {
            ToastUtil.show(getActivity(), "请输入正确手机号码");
        } else {
            // Any button other than online counts as 1, and so does no checked button (-1).
            int payType = payTypeGroup.getCheckedRadioButtonId() == R.id.order_form_pay_online ? 2 : 1;
            // roomMap goes to the presenter exactly as initData built it, so changing it here
            // changes the submitted rooms.
            presenter.submitOrder(this, roomMap, String.valueOf(hotelId), mobile, checkIn, checkOut, payType);
        }
    }

    @Override
    public void showProgress() {
        showDefaultProgress(true);
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    /**
     * Tells the order lists, shows the new order and closes the form.
     */
    @Override
    public void onOrderCreated(WaitPayBean.ResultEntity result) {
        EventBus.getDefault().post(new RefreshEvent(1));
        // The detail activity is started before finishActivity, while getActivity still returns
        // the host.
        SingleFragmentActivity.start(getActivity(), TransactionDetailFragment.class, TransactionDetailFragment.newArguments(result));
        finishActivity();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(), message);
    }
}
