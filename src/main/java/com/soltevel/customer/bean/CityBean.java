/*
 * Gson model of the city list: result is a list of groups, each an index character and its cities.
 * Each city carries a code, a name and an index label. The groups are read-only, but a city can
 * also be built through its constructor and edited through its setters, so city entries can be
 * assembled in code as well as parsed.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

/**
 * <p>城市列表bean，按首字母分组，"hot"为热门城市</p>
 */
public class CityBean extends BaseBean {
    @SerializedName("result")
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        @SerializedName("indexchar")
        private String indexchar;
        /**
         * Null when the reply omits the key, so code walking the groups must check it before
         * iterating.
         */
        @SerializedName("citys")
        private List<CitysBean> citys;

        public String getIndexchar() {
            return indexchar;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * index is the section title the selector shows above this city, or empty.
         */
        public static class CitysBean {
            @SerializedName("code")
            private String code;
            @SerializedName("name")
            private String name;
            @SerializedName("index")
            private String index;

            public CitysBean() {
            }

            /**
             * Sets all three fields at once, so a city entry can be made outside Gson with its own
             * index label.
             */
            public CitysBean(String code, String name, String index) {
                this.code = code;
                this.name = name;
                this.index = index;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }
        }
    }
}
