/*
 * Gson fills id, media_type and media_url. The media type has no getter, so only the id and the
 * file address reach callers.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

/**
 * One Instagram media item: its id, type and the address of its file.
 */
public class InstagramMediaItem {

    @SerializedName("id")
    private String id;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("media_url")
    private String mediaUrl;

    public String getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
