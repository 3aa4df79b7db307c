/*
 * Gson model of the home banner reply: a result holding the time, the city it was fetched for and
 * an ordered list of slides, each an id, an image url and a target. Only the inner result and its
 * slides are Serializable, not the outer BaseBean. time and model have setters, so a parsed result
 * can be changed in place.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>首页banner bean</p>
 */
public class BannerBean extends BaseBean {
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable, because the last good banner is cached whole under "home_banner".
     */
    public static class ResultBean implements Serializable {
        @SerializedName("time")
        private String time;
        @SerializedName("cityname")
        private String cityname;
        @SerializedName("citycode")
        private String citycode;
        @SerializedName("model")
        private List<ModelBean> model;

        public void setTime(String time) {
            this.time = time;
        }

        public String getCityname() {
            return cityname;
        }

        public String getCitycode() {
            return citycode;
        }

        public List<ModelBean> getModel() {
            return model;
        }

        public void setModel(List<ModelBean> model) {
            this.model = model;
        }

        public static class ModelBean implements Serializable {
            /**
             * A primitive int, so a slide the reply gives no id reads as 0.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("url")
            private String url;
            @SerializedName("target")
            private String target;

            public ModelBean() {
            }

            /**
             * Builds a slide with only url set; id stays 0 and target null, so code reading them
             * must allow for that.
             */
            public ModelBean(String url) {
                this.url = url;
            }

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
