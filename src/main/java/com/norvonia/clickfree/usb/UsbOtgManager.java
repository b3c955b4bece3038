/*
 * A process-wide singleton holds the opened drive and its file system, and isConnected and
 * getCurrentFs read that state; Util.usbDevice mirrors the raw USB device for other screens. setup
 * has to be called again after the permission broadcast arrives, because a call made without
 * permission only requests it and returns false. close releases the device and clears all three
 * fields, so isConnected turns false.
 */
package com.norvonia.clickfree.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.norvonia.clickfree.util.Util;

import java.io.IOException;

import me.jahnen.libaums.core.UsbMassStorageDevice;
import me.jahnen.libaums.core.fs.FileSystem;

/**
 * The one attached USB drive: finds it among UsbManager's devices, asks for permission, opens its
 * first partition and closes it when it goes.
 */
public class UsbOtgManager {
    public static final String ACTION_USB_PERMISSION = "com.norvonia.clickfree.USB_PERMISSION";
    private static final UsbOtgManager instance = new UsbOtgManager();
    private UsbMassStorageDevice device;
    private FileSystem currentFs;

    public static UsbOtgManager getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return currentFs != null;
    }

    public FileSystem getCurrentFs() {
        return currentFs;
    }

    /**
     * Opens the attached drive. Without permission it asks for it (the answer comes as an
     * ACTION_USB_PERMISSION broadcast) and returns false; true once the drive is ready.
     */
    public boolean setup(Context context) {
        UsbMassStorageDevice[] devices = UsbMassStorageDevice.getMassStorageDevices(context);
        if (devices.length == 0) {
            return false;
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!usbManager.hasPermission(devices[0].getUsbDevice())) {
            // setPackage keeps the broadcast inside this app. The mutable flag lets the system add
            // the device and the grant result to the intent as extras.
            Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(devices[0].getUsbDevice(), PendingIntent.getBroadcast(context, 0, permission,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return false;
        }
        try {
            devices[0].init();
        } catch (IOException e) {
            Log.e("UsbOtgManager", "cannot open the drive", e);
            return false;
        }
        // The fields are set only after init succeeds, so a failed open leaves any earlier state
        // untouched.
        device = devices[0];
        // Takes the first partition's file system, so a drive that reports no partitions throws
        // here.
        currentFs = device.getPartitions().get(0).getFileSystem();
        Util.usbDevice = device.getUsbDevice();
        return true;
    }

    public void close() {
        if (device != null) {
            device.close();
        }
        device = null;
        currentFs = null;
        Util.usbDevice = null;
    }
}
