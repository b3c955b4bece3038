/*
 * Gson fills id and username from the reply, and only the username is read back, through
 * getUsername.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Instagram user a token belongs to.
 */
public class UserData {

    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
