/*
 * Wraps each notification action of the push SDK's click handler: every override logs the action,
 * runs the base behavior first, then passes the context, an event name and, for the four click
 * actions, a one-entry action map to b.a. For custom actions it also reads the message's n field
 * as JSON and opens the hotel detail screen when that field names a hotel.
 */
package com.soltevel.customer.push;

import android.content.Context;
import android.content.Intent;

import com.soltevel.customer.util.LogUtil;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.fragment.HotelDetailFragment;
import com.umeng.a.b;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计通知栏消息的点击事件,自定义动作时打开酒店详情
 */
public class NotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dismissNotification(Context context, a msg) {
        LogUtil.debug("dismissNotification");
        super.dismissNotification(context, msg);
        // Dismissals use their own event name and no action map, unlike the click actions below.
        b.a(context, "dismiss_notification");

    }

    @Override
    public void launchApp(Context context, a msg) {
        LogUtil.debug("launchApp");
        super.launchApp(context, msg);

        Map<String, String> map = new HashMap<>();
        map.put("action", "launch_app");
        b.a(context, "click_notification", map);
    }

    @Override
    public void openActivity(Context context, a msg) {
        LogUtil.debug("openActivity");
        super.openActivity(context, msg);

        Map<String, String> map = new HashMap<>();
        map.put("action", "open_activity");
        b.a(context, "click_notification", map);
    }

    @Override
    public void openUrl(Context context, a msg) {
        LogUtil.debug("openUrl");
        super.openUrl(context, msg);

        Map<String, String> map = new HashMap<>();
        map.put("action", "open_url");
        b.a(context, "click_notification", map);
    }

    @Override
    public void dealWithCustomAction(Context context, a msg) {
        LogUtil.debug("dealWithCustomAction");
        super.dealWithCustomAction(context, msg);

        Map<String, String> map = new HashMap<>();
        map.put("action", "custom_action");
        b.a(context, "click_notification", map);

        int type = 0;
        int hotelId = 0;
        try {
            // optInt yields 0 for a missing or non-numeric key, and a parse failure leaves both
            // values at 0, so an unreadable payload never opens a screen.
            JSONObject jsonObject = new JSONObject(msg.n);
            type = jsonObject.optInt("type");
            hotelId = jsonObject.optInt("hotelid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only type 2 with a positive hotelid navigates: type 2 with hotelid 15 opens hotel 15,
        // while type 1, or a hotelid of 0, does nothing.
        if (type == 2 && hotelId > 0) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity.
            SingleFragmentActivity.start(context, HotelDetailFragment.class, HotelDetailFragment.newArguments(hotelId), Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

}
