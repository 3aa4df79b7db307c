/*
 * Builds the order request body as JSON and sends it, showing progress for OrderCallback to hide.
 */
package com.soltevel.customer.presenter;

import android.support.v4.app.Fragment;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.view.OrderView;
import com.soltevel.library.mvp.BasePresenter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<OrderView> {
    public void submitOrder(Fragment fragment, HashMap<String, JSONObject> list, String hotelId, String mobile, String startDate, String endDate, int payType) {
        JSONObject json = new JSONObject();
        try {
            JSONArray room = new JSONArray();
            // Only the map's values become the houses array, in the map's iteration order; a null
            // or empty map sends an empty array.
            if (list != null && list.size() > 0) {
                for (JSONObject temp : list.values()) {
                    room.put(temp);
                }
            }
            json.put("hotelid", hotelId);
            json.put("mobile", mobile);
            json.put("starttime", startDate);
            json.put("endtime", endDate);
            // payType is put as a number and the other fields as strings.
            json.put("paytype", payType);
            json.put("houses", room);
        } catch (Exception e) {
        }
        if (isViewAttached()) {
            getView().showProgress();
        }
        ServerApi.createOrder(fragment, new OrderCallback(this), json);
    }
}
