/*
 * Lets tests run against a USB mass-storage drive without hardware. attach sets a system property
 * naming the folder that serves as the drive's contents, builds a UsbDevice with one mass-storage
 * interface and registers it with Robolectric's UsbManager shadow. detach closes UsbOtgManager's
 * singleton and clears the property, and belongs in the teardown of any test that attached a
 * drive. waitForWorkers gives background threads time to finish, clearFileProviderCache drops
 * FileProvider roots between tests, and write creates zero-filled files of a given size inside a
 * drive folder.
 */
package com.norvonia.clickfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.norvonia.clickfree.usb.UsbOtgManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.jahnen.libaums.core.UsbMassStorageDevice;

/** Attaches a mass-storage USB device whose drive is the given folder, as the app's stand-in maps it. */
public class TestDrive {
    /**
     * The serial number that attach's device reports through its serial reader.
     */
    public static final String SERIAL = "CF0001";

    public static UsbDevice attach(File folder, boolean permission) {
        // Set first, so the folder is known before the device becomes visible to the app.
        System.setProperty(UsbMassStorageDevice.DRIVE_FOLDER_PROPERTY, folder.getAbsolutePath());
        UsbConfiguration configuration = new UsbConfiguration(1, "drive", 0, 100);
        configuration.setInterfaces(new Parcelable[]{
                new UsbInterface(0, 0, "storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80)});
        IUsbSerialReader serial = new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return SERIAL;
            }
        };
        // UsbDevice's constructor is not public, so it is called by reflection; the parameter list
        // must match that constructor in the SDK Robolectric runs, or the call fails.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"),
                ClassParameter.from(int.class, 0x1234), ClassParameter.from(int.class, 0x5678),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "ClickFree"), ClassParameter.from(String.class, "Drive"),
                ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{configuration}),
                ClassParameter.from(IUsbSerialReader.class, serial),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // permission decides whether the shadow UsbManager reports access to this device as
        // already granted.
        shadowOf(manager).addOrUpdateUsbDevice(device, permission);
        return device;
    }

    public static void detach() {
        // Closes the app's USB connection before clearing the property, so no open device still
        // refers to the folder.
        UsbOtgManager.getInstance().close();
        System.clearProperty(UsbMassStorageDevice.DRIVE_FOLDER_PROPERTY);
    }

    /** Lets worker threads finish, running what they post to the main thread. */
    public static void waitForWorkers() throws InterruptedException {
        // Fifty rounds of 20 ms give workers about a second, and each round runs the main-thread
        // work they posted, which may start more work.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** FileProvider keeps its roots in a static cache, which would point at an earlier test's data folder. */
    public static void clearFileProviderCache() {
        // Reads FileProvider's private static sCache map by reflection; clearing it makes
        // FileProvider rebuild its roots from the current context.
        java.util.Map<?, ?> cache = ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache");
        cache.clear();
    }

    public static File write(File folder, String path, int bytes) throws IOException {
        File file = new File(folder, path);
        // Creates missing parent folders so nested paths work; the file then holds the given
        // number of zero bytes and replaces any existing file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }
}
