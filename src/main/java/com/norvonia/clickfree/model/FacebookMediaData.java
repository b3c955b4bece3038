/*
 * Gson fills a page of photos from the data key and its paging from the paging key. Callers read
 * the photos and pass getPaging on to Paging to find the next cursor.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of Facebook photos. Each photo lists its sizes, largest first.
 */
public class FacebookMediaData {

    @SerializedName("data")
    private List<Photo> data;
    @SerializedName("paging")
    private Paging paging;

    public List<Photo> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public static class Photo {
        @SerializedName("id")
        private String id;
        @SerializedName("images")
        private List<Image> images;

        public String getId() {
            return id;
        }

        /** The address of the largest size. */
        public String getSource() {
            // Reads the first entry of images, so an empty images list or a missing one throws
            // here.
            return images.get(0).source;
        }
    }

    static class Image {
        @SerializedName("source")
        String source;
    }
}
