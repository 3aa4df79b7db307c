/*
 * Gson model of a hotel's picture reply: result wraps pictures, which wraps the list of images,
 * each a name and url. Every level under result is Serializable, so the whole result can go in a
 * Bundle; the outer bean is not.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>酒店图片bean，整体放入Bundle交给图片浏览页</p>
 */
public class HotelImagesBean extends BaseBean {
    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        @SerializedName("pictures")
        private PicturesEntity pictures;

        public PicturesEntity getPictures() {
            return pictures;
        }

        public static class PicturesEntity implements Serializable {
            /**
             * Reaching the images takes getResult().getPictures().getImgs(), and any step may be
             * null when the reply omits it.
             */
            @SerializedName("imgs")
            private List<ImgsEntity> imgs;

            public List<ImgsEntity> getImgs() {
                return imgs;
            }

            public static class ImgsEntity implements Serializable {
                @SerializedName("name")
                private String name;
                @SerializedName("url")
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
