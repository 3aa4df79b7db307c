/*
 * Gson-mapped base for reply beans, holding the status and message fields.
 */
package com.soltevel.library.net.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every reply carries: status 1 means success, message explains a failure.
 */
public class BaseBean implements Serializable {
    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    public boolean isSccess() {
        // A reply without a status keeps the default 0, so it counts as failed.
        return status == 1;
    }

    public String getMessage() {
        return message;
    }
}
