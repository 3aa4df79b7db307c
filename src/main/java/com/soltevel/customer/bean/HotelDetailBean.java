/*
 * Gson model of one hotel's detail reply: name, favourite flag, score, service, address, picture
 * count and image, then its rooms. Each room has a listed price and a count plus a per-night list
 * of prices. collected is the only field with a setter, so the held detail can reflect a favourite
 * change without being parsed again.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>酒店详情bean，含按入住日期计价的房型</p>
 */
public class HotelDetailBean extends BaseBean {
    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Serializable down to the prices, because the detail and chosen rooms travel in Bundles.
     */
    public static class ResultEntity implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("collected")
        private String collected;// "1" 已收藏, "0" 未收藏
        /**
         * hotflag is an int, so it reads 0 when absent; collected and score are Strings and read
         * null when absent.
         */
        @SerializedName("hotflag")
        private int hotflag;
        @SerializedName("score")
        private String score;
        @SerializedName("commentuser")
        private String commentuser;
        @SerializedName("service")
        private String service;
        @SerializedName("addressname")
        private String addressname;
        @SerializedName("addresscontent")
        private String addresscontent;
        @SerializedName("piccount")
        private String piccount;
        @SerializedName("img")
        private String img;
        @SerializedName("houses")
        private HousesEntity houses;

        public String getName() {
            return name;
        }

        public String getCollected() {
            return collected;
        }

        /**
         * Lets a held detail change its favourite flag in place; use the same "1" and "0" values
         * the reply sends.
         */
        public void setCollected(String collected) {
            this.collected = collected;
        }

        public int getHotflag() {
            return hotflag;
        }

        public String getScore() {
            return score;
        }

        public String getCommentuser() {
            return commentuser;
        }

        public String getService() {
            return service;
        }

        public String getAddressname() {
            return addressname;
        }

        public String getAddresscontent() {
            return addresscontent;
        }

        public String getPiccount() {
            return piccount;
        }

        public String getImg() {
            return img;
        }

        public HousesEntity getHouses() {
            return houses;
        }

        public static class HousesEntity implements Serializable {
            @SerializedName("rooms")
            private List<RoomsEntity> rooms;

            public List<RoomsEntity> getRooms() {
                return rooms;
            }

            /**
             * Serializable together with its nights, so a list of chosen rooms can go into a
             * Bundle or a RoomFilterEvent as is.
             */
            public static class RoomsEntity implements Serializable {
                @SerializedName("id")
                private String id;
                @SerializedName("name")
                private String name;
                @SerializedName("content")
                private String content;
                /**
                 * The listed price arrives as a String, unlike the float nightly prices in house,
                 * so the two are read differently.
                 */
                @SerializedName("price")
                private String price;
                /**
                 * A primitive int, so it reads 0 when the reply omits it.
                 */
                @SerializedName("count")
                private int count;
                /**
                 * One entry per night of the stay, each with that night's price.
                 */
                @SerializedName("house")
                private List<RoomsInfoEntity> house;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public String getPrice() {
                    return price;
                }

                public int getCount() {
                    return count;
                }

                /**
                 * Null when absent; a two-night stay gives two entries, e.g. 299.0 and 329.0,
                 * which add up to 628.0 for the two nights.
                 */
                public List<RoomsInfoEntity> getHouse() {
                    return house;
                }

                public static class RoomsInfoEntity implements Serializable {
                    /**
                     * A float, so a night without a price reads as 0.0.
                     */
                    @SerializedName("price")
                    private float price;

                    public float getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
