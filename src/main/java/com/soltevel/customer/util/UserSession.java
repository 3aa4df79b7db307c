/*
 * Persists the user object through SpUtil's serialized storage and derives every other answer by
 * reading it back. isLoggedIn, the id and the mobile each deserialize the stored entry afresh on
 * every call.
 */
package com.soltevel.customer.util;

import android.content.Context;

import com.soltevel.customer.bean.UserInfoBean;

/**
 * The logged-in user, stored under "KEY_ACCOUNT".
 */
public class UserSession {
    private static final String KEY = "KEY_ACCOUNT";

    public static void save(Context context, UserInfoBean.ResultEntity user) {
        // If storing fails, SpUtil swallows the error and the previous entry stays in place.
        SpUtil.putObject(context, KEY, user);
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static UserInfoBean.ResultEntity getUserInfo(Context context) {
        // The cast needs the key to hold a UserInfoBean.ResultEntity written by save.
        return (UserInfoBean.ResultEntity) SpUtil.getObject(context, KEY);
    }

    public static boolean isLoggedIn(Context context) {
        return getUserInfo(context) != null;
    }

    /**
     * The user's id, or "" when nobody is logged in.
     */
    public static String getUserId(Context context) {
        UserInfoBean.ResultEntity user = getUserInfo(context);
        return user != null ? user.getId() : "";
    }

    /**
     * The user's mobile number, or "" when nobody is logged in.
     */
    public static String getMobile(Context context) {
        UserInfoBean.ResultEntity user = getUserInfo(context);
        return user != null ? user.getMobile() : "";
    }

    public static void clear(Context context) {
        // Writes empty text instead of removing the key; getObject treats that as nothing stored,
        // so getUserInfo returns null and isLoggedIn returns false.
        SpUtil.putString(context, KEY, "");
    }
}
