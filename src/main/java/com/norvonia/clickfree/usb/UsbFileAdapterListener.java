/*
 * The drive file adapter calls these from its row bindings: taps become file or directory
 * selections, long presses carry the row's current position, and image rows ask for their
 * thumbnail.
 */
package com.norvonia.clickfree.usb;

import android.widget.ImageView;

import me.jahnen.libaums.core.fs.UsbFile;

/**
 * What a list of drive files tells its screen: taps, scrolling and thumbnails to load.
 */
public interface UsbFileAdapterListener {
    void onFileSelected(UsbFile file);

    void onDirectorySelected(UsbFile dir);

    /** Whether the list has stopped scrolling. */
    boolean setState(boolean isIdleState);

    boolean setLongPress(int pos, UsbFile data);

    void loadBitmap(UsbFile entry, ImageView imageView);
}
