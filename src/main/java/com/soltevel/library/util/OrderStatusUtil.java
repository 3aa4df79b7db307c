/*
 * Maps an integer order status to its Chinese display label with one switch.
 */
package com.soltevel.library.util;

/**
 * The label of an order status.
 */
public class OrderStatusUtil {
    /**
     * 0..7 have labels; any other value gives "".
     */
    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "待确认";
            case 1:
                return "待支付";
            case 2:
                return "已支付";
            case 3:
                return "已确认";
            case 4:
                return "待入住";
            case 5:
                return "已入住";
            case 6:
                return "退款中";
            case 7:
                return "已取消";
            default:
                // An unknown status yields an empty label rather than null, so the result can go
                // straight into a view.
                return "";
        }
    }
}
