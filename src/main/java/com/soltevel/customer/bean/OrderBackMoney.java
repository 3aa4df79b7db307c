/*
 * Gson model holding result as a private string with no getter.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

public class OrderBackMoney extends BaseBean {

    @SerializedName("result")
    private String result;
}
