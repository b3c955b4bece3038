/*
 * Gson maps access_token and user_id onto the two fields, which callers read through the getters;
 * absent keys leave them null.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Instagram token exchange: the user's access token and id.
 */
public class UserToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user_id")
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
