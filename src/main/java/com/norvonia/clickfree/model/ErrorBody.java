/*
 * Gson model of an error object with message, type, code and fbtrace_id fields; only code can be
 * read.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorBody {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("fbtrace_id")
    @Expose
    private String fbtraceId;


    /**
     * Integer rather than int, so this returns null when the JSON has no code.
     */
    public Integer getCode() {
        return code;
    }
}
