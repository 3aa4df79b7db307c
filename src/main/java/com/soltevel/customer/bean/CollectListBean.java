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
        @SerializedName("area")
        private String area;

        @SerializedName("model")
        private List<ListEntity> model;

        public String getCity() {
            return area;
        }

        public void setCity(String city) {
            this.area = city;
        }

        public List<ListEntity> getList() {
            return model;
        }

        public void setList(List<ListEntity> list) {
            this.model = list;
        }

        public static class ListEntity {
            @SerializedName("hotelid")
            private String hotelid;
            @SerializedName("name")
            private String name;

            public String getId() {
                return hotelid;
            }

            public void setId(String id) {
                this.hotelid = id;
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
