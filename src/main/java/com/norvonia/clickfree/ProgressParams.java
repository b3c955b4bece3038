package com.norvonia.clickfree;

/**
 * How far a drive operation has got: done out of total items.
 */
public class ProgressParams {
    public final int done;
    public final int total;

    public ProgressParams(int done, int total) {
        this.done = done;
        this.total = total;
    }
}
