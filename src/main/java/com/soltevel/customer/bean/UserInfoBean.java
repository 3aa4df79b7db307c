/*
 * Gson model of the user reply: result holds the account's id, token, mobile, nickname and gender.
 * Only nickname and gender have setters, so a held result can be edited after a profile change
 * while id, token and mobile stay as the server sent them.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.io.Serializable;

/**
 * <p>用户信息bean</p>
 */
public class UserInfoBean extends BaseBean {
    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Serializable, because the signed-in user is kept whole under "KEY_ACCOUNT".
     */
    public static class ResultEntity implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("token")
        private String token;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("nickname")
        private String nickname;
        /**
         * A primitive int, so a reply without gender reads as 0, which the note beside it maps to
         * 男.
         */
        @SerializedName("gender")
        private int gender;// 0 男, 1 女

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
