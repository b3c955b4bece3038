/*
 * Gson model for an error response, whose "error" object is parsed into an ErrorBody.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIError {

    @SerializedName("error")
    @Expose
    private ErrorBody errorBody;

    public ErrorBody getError() {
        return errorBody;
    }
}
