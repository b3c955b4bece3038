/*
 * Stand-in for libaums (me.jahnen.libaums:core): a mass-storage drive that UsbManager reports.
 * The drive itself is not rebuilt: init() opens the folder named by the system property
 * clickfree.usb.drive as its one partition (see FolderFileSystem).
 */
package me.jahnen.libaums.core;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jahnen.libaums.core.fs.FolderFileSystem;
import me.jahnen.libaums.core.partition.Partition;

public class UsbMassStorageDevice {
    public static final String DRIVE_FOLDER_PROPERTY = "clickfree.usb.drive";
    private final UsbDevice usbDevice;
    private List<Partition> partitions = Collections.emptyList();

    private UsbMassStorageDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /** The attached devices that have a mass-storage interface. */
    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbMassStorageDevice> devices = new ArrayList<>();
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE) {
                    devices.add(new UsbMassStorageDevice(device));
                    break;
                }
            }
        }
        return devices.toArray(new UsbMassStorageDevice[0]);
    }

    public void init() throws IOException {
        String folder = System.getProperty(DRIVE_FOLDER_PROPERTY);
        // No USB permission or connection is needed here, unlike libaums, whose init needs
        // permission for the device.
        if (folder == null || !new File(folder).isDirectory()) {
            throw new IOException("no drive folder: set " + DRIVE_FOLDER_PROPERTY + " to a directory");
        }
        partitions = Collections.singletonList(new Partition(new FolderFileSystem(new File(folder))));
    }

    public List<Partition> getPartitions() {
        return partitions;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void close() {
        partitions = Collections.emptyList();
    }
}
