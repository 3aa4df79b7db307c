/*
 * Gson model for one page of a hotel list. result carries the paging numbers plus model, the
 * hotels on that page. Each HotelsEntity holds one hotel's summary, with many numeric-looking
 * values, such as score, price and coordinates, kept as strings, so callers must parse them before
 * doing arithmetic or map work. Missing keys leave Strings and the list null and ints at 0.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

public class NearHotelListBean extends BaseBean{

    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * listsize, pagesize, count and pageindex are copied straight from the reply. Nothing
         * checks them against each other or against the size of model.
         */
        @SerializedName("listsize")
        private int listsize;
        @SerializedName("pagesize")
        private int pagesize;
        @SerializedName("count")
        private int count;
        @SerializedName("pageindex")
        private int pageindex;

        /**
         * Null if the reply has no model key, so an empty page may arrive as null rather than as
         * an empty list.
         */
        @SerializedName("model")
        private List<HotelsEntity> model;

        public int getListsize() {
            return listsize;
        }

        public void setListsize(int listsize) {
            this.listsize = listsize;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPageindex() {
            return pageindex;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        public List<HotelsEntity> getModel() {
            return model;
        }

        public void setModel(List<HotelsEntity> model) {
            this.model = model;
        }

        /**
         * One hotel in the list. id is an int here, while businessid is a String.
         */
        public static class HotelsEntity {
            @SerializedName("status")
            private int status;
            @SerializedName("score")
            private String score;
            /**
             * Longitude and latitude arrive as text. Parse them, for example with
             * Double.parseDouble, before use; an empty or null value then throws instead of giving
             * 0.
             */
            @SerializedName("lng")
            private String lng;
            @SerializedName("lat")
            private String lat;
            @SerializedName("commentcount")
            private int commentcount;
            @SerializedName("itemcode")
            private String itemcode;
            @SerializedName("addresscontent")
            private String addresscontent;
            @SerializedName("name")
            private String name;
            @SerializedName("id")
            private int id;
            @SerializedName("tel")
            private String tel;
            @SerializedName("imageurl")
            private String imageurl;
            @SerializedName("businessid")
            private String businessid;
            /**
             * lowprice is a string, so sorting it as text puts "100" before "99". Convert it to a
             * number first.
             */
            @SerializedName("lowprice")
            private String lowprice;
            @SerializedName("content")
            private String content;
            @SerializedName("flag")
            private int flag;
            @SerializedName("service")
            private String service;
            @SerializedName("addressname")
            private String addressname;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(int commentcount) {
                this.commentcount = commentcount;
            }

            public String getItemcode() {
                return itemcode;
            }
            /**
             * getItemid and setItemid are a second pair of accessors over the same itemcode field,
             * so a value set through either name is read back through both.
             */
            public String getItemid() {
                return itemcode;
            }

            public void setItemid(String itemcode) {
                this.itemcode = itemcode;
            }

            public void setItemcode(String itemcode) {
                this.itemcode = itemcode;
            }

            public String getAddresscontent() {
                return addresscontent;
            }

            public void setAddresscontent(String addresscontent) {
                this.addresscontent = addresscontent;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getBusinessid() {
                return businessid;
            }

            public void setBusinessid(String businessid) {
                this.businessid = businessid;
            }

            public String getLowprice() {
                return lowprice;
            }

            public void setLowprice(String lowprice) {
                this.lowprice = lowprice;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getService() {
                return service;
            }

            public void setService(String service) {
                this.service = service;
            }

            public String getAddressname() {
                return addressname;
            }

            public void setAddressname(String addressname) {
                this.addressname = addressname;
            }

        }
    }
}
