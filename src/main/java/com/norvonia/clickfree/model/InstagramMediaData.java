/*
 * Gson fills the media items from the data key and the paging from the paging key; either stays
 * null when the reply lacks it.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of Instagram media.
 */
public class InstagramMediaData {

    @SerializedName("data")
    private List<InstagramMediaItem> data;
    @SerializedName("paging")
    private Paging paging;

    public List<InstagramMediaItem> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
