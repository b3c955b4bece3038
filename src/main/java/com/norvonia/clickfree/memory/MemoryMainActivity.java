package com.norvonia.clickfree.memory;

import android.hardware.usb.UsbDevice;

import com.norvonia.clickfree.BaseActivity;
import com.norvonia.clickfree.ProgressParams;
import com.norvonia.clickfree.usb.UsbOtgManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

/**
 * The drive browser.
 */
public class MemoryMainActivity extends BaseActivity {
    public static UsbOtgManager usbOtgManager = UsbOtgManager.getInstance();

    /** The drive's root listing; empty without a drive. */
    public static List<UsbFile> getDataLoad() {
        if (!usbOtgManager.isConnected()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(Arrays.asList(usbOtgManager.getCurrentFs().getRootDirectory().listFiles()));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void setupDevice() {
    }

    @Override
    public void onDeviceDetached(UsbDevice usbDevice) {
    }

    @Override
    protected void onProgressReceived(ProgressParams progressParams) {
    }

    @Override
    protected void onMessageReceived(String s) {
    }

    @Override
    protected void onPopupReceived(String title, String str) {
    }
}
