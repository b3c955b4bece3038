/*
 * Callback reporting progress as a count out of a total.
 */
package com.norvonia.clickfree;

public interface ProgressListener {
    void onProgress(int progress, int total);
}
