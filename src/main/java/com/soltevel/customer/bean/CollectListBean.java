/*
 * Gson model for the reply that lists a user's collected hotels. result is a list of groups, each
 * naming an area and holding the hotels saved in it. Gson fills the private fields by the keys in
 * @SerializedName, not through the setters.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

public class CollectListBean extends BaseBean{

    @SerializedName("result")
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * The JSON key is area, but the field and its accessors call it city.
         */
        @SerializedName("area")
        private String city;

        /**
         * Read from the key model. It stays null when a group has no such key, so check it before
         * iterating.
         */
        @SerializedName("model")
        private List<ListEntity> list;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * The hotel id is read from hotelid and kept as a String.
             */
            @SerializedName("hotelid")
            private String id;
            @SerializedName("name")
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
