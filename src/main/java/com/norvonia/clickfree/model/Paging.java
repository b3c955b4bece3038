/*
 * Gson fills the after cursor and the next address, and callers use nextCursor to decide whether
 * to fetch another page.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paging of a Graph API list: the cursor after this page, and the next page's address when there
 * is one.
 */
public class Paging {

    @SerializedName("cursors")
    private Cursors cursors;
    @SerializedName("next")
    private String next;

    /** The cursor of the next page, or null on the last page. */
    public String nextCursor() {
        // A missing next marks the last page even when cursors still carries an after value.
        return next == null || cursors == null ? null : cursors.after;
    }

    static class Cursors {
        @SerializedName("after")
        String after;
    }
}
