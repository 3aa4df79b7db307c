/*
 * Gson model of the district reply: a result wrapping a flat list of districts, each a code and a
 * name, with no setters.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

/**
 * <p>商圈bean</p>
 */
public class DistrictBean extends BaseBean {
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Named citys in the reply although it holds districts; the key must stay as is for Gson
         * to fill the list.
         */
        @SerializedName("citys")
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {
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
