/*
 * The shared state lives in plain static fields, so every screen reads and writes the same values
 * with no synchronisation; UsbOtgManager sets and clears usbDevice. getMainActivity only builds an
 * explicit intent for MainActivity and leaves flags and starting it to the caller.
 */
package com.norvonia.clickfree.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import com.norvonia.clickfree.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

/**
 * State shared between screens: the home flag, the attached drive and the drive files a list
 * screen shows.
 */
public class Util {
    /** Set by a screen's home button; screens finish while it is set until the main screen clears it. */
    public static boolean isHome;
    /** The attached USB drive, or null. */
    public static UsbDevice usbDevice;
    /** The drive files handed from the USB tab to the file list. */
    public static List<UsbFile> SELECTED_FILES = new ArrayList<>();

    public static Intent getMainActivity(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
