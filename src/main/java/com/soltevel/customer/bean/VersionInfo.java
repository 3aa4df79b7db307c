/*
 * Maps an update-check reply whose public result fields are read directly by PushVersionCallback
 * and VersionCallback through hasUpdate and isMandatoryUpdate.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

/**
 * <p>版本信息bean</p>
 */
public class VersionInfo extends BaseBean {
    @SerializedName("result")
    public ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("code")
        public int code;
        @SerializedName("versionname")
        public String versionname;
        @SerializedName("ismandatoryupdate")
        public int ismandatoryupdate;// null or 0 为无版本更新,1为可更新，2为强制更新
        @SerializedName("content")
        public String content;
        @SerializedName("downloadurl")
        public String downloadurl;

        /**
         * Any non-zero value counts as an update, so both 1 and 2 return true. A missing or null
         * key leaves the int at 0 and returns false.
         */
        public boolean hasUpdate(){
            return ismandatoryupdate != 0;
        }

        /**
         * Only 2 is mandatory. A value such as 3 would make hasUpdate true and this false.
         */
        public boolean isMandatoryUpdate(){
            return ismandatoryupdate == 2;
        }
    }
}
