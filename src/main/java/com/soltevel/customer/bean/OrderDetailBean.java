/*
 * Gson model for one order's details. result holds the booking person's name and mobile, the order
 * numbers, payment fields and status, plus order_detail, a list of entries that each carry night,
 * equip, room, date and money. Every value, money and status included, is kept as a String as the
 * reply gives it. Gson turns an unquoted number into text for these fields, so callers parse
 * amounts themselves, and absent keys leave fields null.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("order_time")
        private String order_time;

        /**
         * Null when the key is absent. Otherwise the entries keep the order they have in the
         * reply's array.
         */
        @SerializedName("order_detail")
        private List<OrderDetailEntity> order_detail;
        @SerializedName("discount")
        private String discount;
        @SerializedName("shid")
        private String shid;
        @SerializedName("orderno")
        private String orderno;
        @SerializedName("pay_type")
        private String pay_type;
        /**
         * payed_money and order_money are separate keys, and discount is a third. Nothing here
         * relates them, so any arithmetic among them is left to the caller.
         */
        @SerializedName("payed_money")
        private String payed_money;
        /**
         * status is text here, while updateOrderStatus and queryOrders send status as an int.
         * Compare against the string form, for example "2" rather than 2.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("order_money")
        private String order_money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public List<OrderDetailEntity> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailEntity> order_detail) {
            this.order_detail = order_detail;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getShid() {
            return shid;
        }

        public void setShid(String shid) {
            this.shid = shid;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPayed_money() {
            return payed_money;
        }

        public void setPayed_money(String payed_money) {
            this.payed_money = payed_money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        /**
         * One line of the order, with all five values as raw strings. money must be parsed, for
         * example with new BigDecimal(getMoney()), before summing, and a null or empty value
         * throws at that step.
         */
        public static class OrderDetailEntity {
            @SerializedName("night")
            private String night;
            @SerializedName("equip")
            private String equip;
            @SerializedName("room")
            private String room;
            @SerializedName("date")
            private String date;
            @SerializedName("money")
            private String money;

            public String getNight() {
                return night;
            }

            public void setNight(String night) {
                this.night = night;
            }

            public String getEquip() {
                return equip;
            }

            public void setEquip(String equip) {
                this.equip = equip;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
