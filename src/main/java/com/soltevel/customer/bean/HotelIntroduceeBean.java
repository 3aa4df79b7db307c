/*
 * Gson model for a single hotel's descriptive record under result: address, contact numbers,
 * description and service details. Each field is filled from the JSON key of the same name. Keys
 * missing from the reply leave the Strings null and the two ints at 0, which callers cannot tell
 * apart from a real zero.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

public class HotelIntroduceeBean extends BaseBean {

    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }


    public static class ResultEntity {
        @SerializedName("addresscontent")
        private String addresscontent;
        @SerializedName("addressname")
        private String addressname;
        /**
         * Read as an int, unlike the String businessid in the hotel list entries. A quoted number
         * still parses, but a non-numeric value makes Gson fail the whole reply.
         */
        @SerializedName("businessid")
        private int businessid;
        @SerializedName("content")
        private String content;
        /**
         * hoteltel and tel are separate keys, both kept as text so that leading zeros and
         * separators survive.
         */
        @SerializedName("hoteltel")
        private String hoteltel;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * service and serviceexplain are kept as raw text, and nothing here splits or parses them.
         */
        @SerializedName("service")
        private String service;
        @SerializedName("serviceexplain")
        private String serviceexplain;
        @SerializedName("tel")
        private String tel;

        public String getAddresscontent() {
            return addresscontent;
        }

        public void setAddresscontent(String addresscontent) {
            this.addresscontent = addresscontent;
        }

        public String getAddressname() {
            return addressname;
        }

        public void setAddressname(String addressname) {
            this.addressname = addressname;
        }

        public int getBusinessid() {
            return businessid;
        }

        public void setBusinessid(int businessid) {
            this.businessid = businessid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHoteltel() {
            return hoteltel;
        }

        public void setHoteltel(String hoteltel) {
            this.hoteltel = hoteltel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getServiceexplain() {
            return serviceexplain;
        }

        public void setServiceexplain(String serviceexplain) {
            this.serviceexplain = serviceexplain;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
