/*
 * Maps the reply for a single order awaiting payment into a "result" object of order fields.
 * Unlike OrderListBean.OrderEntity, discount and total are Strings, so they keep the text the
 * server sends. Any arithmetic on them needs parsing by the caller. Gson fills the private fields
 * by the annotated keys, so only the annotation strings must match the JSON.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;

/**
 * <p>等待支付bean</p>
 */
public class WaitPayBean extends BaseBean {
    /**
     * Null when the reply has no "result" key. Callers must check it before calling any getter.
     */
    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * The pending order itself, Serializable so it can go through Java serialization.
     */
    public static class ResultEntity implements Serializable {
        /**
         * A String, not a float as in the order list. A JSON number is read as its text form, e.g.
         * 12.5 becomes "12.5".
         */
        @SerializedName("discount")
        private String discount;
        @SerializedName("hotelname")
        private String hotelname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("orderid")
        private String orderid;
        @SerializedName("ordertime")
        private String ordertime;
        /**
         * paytype and status are raw codes. An absent key gives 0, because Gson leaves primitive
         * fields at their default.
         */
        @SerializedName("paytype")
        private int paytype;
        @SerializedName("status")
        private int status;
        /**
         * Kept as text like discount. It is null when the key is absent.
         */
        @SerializedName("total")
        private String total;

        public String getDiscount() {
            return discount;
        }

        public String getHotelname() {
            return hotelname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public int getPaytype() {
            return paytype;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal() {
            return total;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setHotelname(String hotelname) {
            this.hotelname = hotelname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(String total) {
            this.total = total;
        }

    }
}
