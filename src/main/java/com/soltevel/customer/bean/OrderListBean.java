/*
 * Maps a paged order-list reply from JSON into nested objects: a "result" envelope with paging
 * counters, a list of orders, and for each order a list of room lines. Gson fills the private
 * fields by the keys in @SerializedName, so a Java field can be renamed freely but changing an
 * annotation string breaks the mapping. OrderPageCallback reads getResult().getModel() to decide
 * whether load-more stays enabled, then passes the whole ResultEntity to the view. The nested
 * types implement Serializable, so they can go through Java serialization.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>订单列表bean</p>
 */
public class OrderListBean extends BaseBean {
    /**
     * Filled from the "result" key. It stays null when the key is absent, and OrderPageCallback
     * then skips onOrdersLoaded without showing an error.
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
     * Paging envelope for one page of orders. A missing int key leaves its field at 0, because
     * Gson does not assign JSON null to a primitive.
     */
    public static class ResultEntity implements Serializable {
        @SerializedName("count")
        private int count;
        @SerializedName("listsize")
        private int listsize;
        @SerializedName("pageindex")
        private int pageindex;
        @SerializedName("pagesize")
        private int pagesize;
        /**
         * Orders on this page. It is null when the key is absent and empty for an empty array.
         * OrderPageCallback treats both the same way and turns load-more off.
         */
        @SerializedName("model")
        private List<OrderEntity> model;

        public int getCount() {
            return count;
        }

        public int getListsize() {
            return listsize;
        }

        public int getPageindex() {
            return pageindex;
        }

        public int getPagesize() {
            return pagesize;
        }

        public List<OrderEntity> getModel() {
            return model;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setListsize(int listsize) {
            this.listsize = listsize;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setModel(List<OrderEntity> model) {
            this.model = model;
        }

        /**
         * One order as the list shows it. Money fields are float here, while WaitPayBean keeps
         * discount and total as strings, so the two beans parse the same keys differently.
         */
        public static class OrderEntity implements Serializable {
            @SerializedName("commented")
            private int commented;
            @SerializedName("datecount")
            private int datecount;
            @SerializedName("discount")
            private float discount;
            /**
             * Times are kept as the strings the server sends, and no date parsing happens here.
             */
            @SerializedName("endtime")
            private String endtime;
            @SerializedName("hotelid")
            private String hotelid;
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
             * paytype and status are raw server codes. No mapping to meanings exists in this code.
             */
            @SerializedName("paytype")
            private int paytype;
            @SerializedName("starttime")
            private String starttime;
            @SerializedName("status")
            private int status;
            @SerializedName("total")
            private float total;
            /**
             * Room lines of this order. The key "model" is reused from the envelope, but here it
             * holds HouseEntity items, not orders.
             */
            @SerializedName("model")
            private List<HouseEntity> model;

            public int getCommented() {
                return commented;
            }

            public int getDatecount() {
                return datecount;
            }

            public float getDiscount() {
                return discount;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getHotelid() {
                return hotelid;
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

            public String getStarttime() {
                return starttime;
            }

            public int getStatus() {
                return status;
            }

            public float getTotal() {
                return total;
            }

            public List<HouseEntity> getModel() {
                return model;
            }

            public void setCommented(int commented) {
                this.commented = commented;
            }

            public void setDatecount(int datecount) {
                this.datecount = datecount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setHotelid(String hotelid) {
                this.hotelid = hotelid;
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

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotal(float total) {
                this.total = total;
            }

            public void setModel(List<HouseEntity> model) {
                this.model = model;
            }

            /**
             * One room line inside an order, with a name, a text description and a per-line price.
             */
            public static class HouseEntity implements Serializable {
                @SerializedName("housecontent")
                private String housecontent;
                @SerializedName("housename")
                private String housename;
                @SerializedName("price")
                private float price;

                public String getHousecontent() {
                    return housecontent;
                }

                public String getHousename() {
                    return housename;
                }

                public float getPrice() {
                    return price;
                }

                public void setHousecontent(String housecontent) {
                    this.housecontent = housecontent;
                }

                public void setHousename(String housename) {
                    this.housename = housename;
                }

                public void setPrice(float price) {
                    this.price = price;
                }
            }
        }
    }
}
