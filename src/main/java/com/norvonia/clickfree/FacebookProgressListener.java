package com.norvonia.clickfree;

/**
 * Interface definition for a callback to be invoked when a facebook Progress Started /Completed
 */
public interface FacebookProgressListener {
    /**
     * Called when Facebook Progress  Started.
     */
    void onProgress();

    /**
     * Called when Facebook Progress  Stopped.
     */
    void offProgress();

    /**
     * Called when Facebook Alert  Stopped.
     */
    void offAlert();

    /**
     * Called when Facebook Alert  Started.
     */
    void onAlert(String errorMsg);
}
