/*
 * Gson model of the hotel filter options: a list of groups, each with a typename, a typecode and
 * its options as code and name pairs. All types are read-only and none is Serializable.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

/**
 * <p>酒店筛选条件bean，每组一个类型及其选项</p>
 */
public class HotelSearchConditionBean extends BaseBean {
    @SerializedName("result")
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        @SerializedName("typename")
        private String typename;
        @SerializedName("typecode")
        private String typecode;
        /**
         * Options keep the order of the reply; null when the key is absent.
         */
        @SerializedName("model")
        private List<ModelEntity> model;

        public String getTypename() {
            return typename;
        }

        public String getTypecode() {
            return typecode;
        }

        public List<ModelEntity> getModel() {
            return model;
        }

        public static class ModelEntity {
            @SerializedName("code")
            private String code;
            @SerializedName("name")
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
