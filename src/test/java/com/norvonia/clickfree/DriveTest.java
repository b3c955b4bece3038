/*
 * Checks the drive information screens and USB handling against a temporary folder named MYDRIVE
 * that TestDrive attaches as a drive. About and Format show its name, file system, serial and
 * usage, Format wipes it, DriveOverViewActivity sums file sizes by type, and the USB permission
 * and detach broadcasts switch UsbOtgManager's connection on and off. drive() fills the folder
 * with four files, and tearDown detaches it after each test.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvonia.clickfree.memory.DriveOverViewActivity;
import com.norvonia.clickfree.usb.UsbOtgManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestDrive.detach();
    }

    /**
     * 3000 + 1000 + 2048 + 500 = 6548 bytes, the total that the About test expects as storage in
     * use.
     */
    private File drive() throws Exception {
        File folder = temp.newFolder("MYDRIVE");
        TestDrive.write(folder, "Photos/a.jpg", 3000);
        TestDrive.write(folder, "Photos/b.PNG", 1000);
        TestDrive.write(folder, "clip.mp4", 2048);
        TestDrive.write(folder, "notes.txt", 500);
        return folder;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheDrive() throws Exception {
        UsbDevice device = TestDrive.attach(drive(), true);
        // the screens that follow the drive (BaseActivity) open it; About only reads it
        UsbOtgManager.getInstance().setup(RuntimeEnvironment.getApplication());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("MYDRIVE", text(about, R.id.txtAdapterName));
        assertEquals("FAT32", text(about, R.id.txtFileSystem));
        assertEquals(device.getVersion(), text(about, R.id.txtFirmwareNumber));
        assertEquals(TestDrive.SERIAL, text(about, R.id.txtSerialNumber));
        // Integer division comes first: 6548 / 1024 = 6, then 6 / 1024.0 is about 0.006, so the
        // expected text is 0.0 MB in the default locale's format.
        assertEquals(String.format("%.1f MB", (6548 / 1024) / 1024.0), text(about, R.id.txtStorageInUse));
        // Only checks that some value replaced the dash.
        assertNotEquals("-", text(about, R.id.txtTotalStorage));
    }

    @Test
    public void withoutADriveEveryDriveFieldIsADash() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (int id : new int[]{R.id.txtAdapterName, R.id.txtFirmwareNumber, R.id.txtSerialNumber,
                R.id.txtFileSystem, R.id.txtTotalStorage, R.id.txtStorageInUse}) {
            assertEquals("-", text(about, id));
        }
        FormatActivity format = Robolectric.buildActivity(FormatActivity.class).setup().get();
        assertEquals("-", text(format, R.id.txtUSBName));
        assertFalse(format.findViewById(R.id.btnFormat).isEnabled());
        assertFalse(MainActivityPresenter.verifyConnection());
    }

    @Test
    public void formatWithoutADriveSaysItIsNotConnected() throws Exception {
        FormatActivity format = Robolectric.buildActivity(FormatActivity.class).setup().get();
        ((RadioButton) format.findViewById(R.id.radioButtonSelect)).setChecked(true);
        format.findViewById(R.id.btnFormat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDrive.waitForWorkers();
        assertEquals("Device not connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionIsAskedThenTheDriveOpens() throws Exception {
        // Passing false attaches the device without permission, so the manager stays unconnected
        // until permission is granted below.
        UsbDevice device = TestDrive.attach(drive(), false);
        FormatActivity format = Robolectric.buildActivity(FormatActivity.class).setup().get();
        assertFalse(UsbOtgManager.getInstance().isConnected());
        UsbManager manager = (UsbManager) format.getSystemService(Context.USB_SERVICE);
        // Permission is granted on the shadow UsbManager and then announced with the app's
        // ACTION_USB_PERMISSION broadcast, limited to this package.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        format.sendBroadcast(new Intent(UsbOtgManager.ACTION_USB_PERMISSION).setPackage(format.getPackageName()));
        // Broadcasts are delivered on the main looper, so it is idled before the connection is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UsbOtgManager.getInstance().isConnected());

        // The detach broadcast carries, in EXTRA_DEVICE, the same device that was attached above.
        format.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UsbOtgManager.getInstance().isConnected());
    }

    @Test
    public void formatWipesTheDriveAndRefreshes() throws Exception {
        File folder = drive();
        TestDrive.attach(folder, true);
        ActivityController<FormatActivity> controller = Robolectric.buildActivity(FormatActivity.class).setup();
        FormatActivity format = controller.get();
        assertEquals("MYDRIVE (FAT32)", text(format, R.id.txtUSBName));
        assertFalse(format.findViewById(R.id.btnFormat).isEnabled());
        ((RadioButton) format.findViewById(R.id.radioButtonSelect)).setChecked(true);
        assertTrue(format.findViewById(R.id.btnFormat).isEnabled());
        format.findViewById(R.id.btnFormat).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDrive.waitForWorkers();
        // Usage is read again after the wipe, so its text starts from 0.0 GB.
        assertEquals(0, Objects.requireNonNull(folder.list()).length);
        assertTrue(text(format, R.id.txtUSBStorage).startsWith("Used: 0.0 GB"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void overviewSumsSizesByTypeAndShowsTheLastBackup() throws Exception {
        File folder = drive();
        TestDrive.attach(folder, true);
        // A name with extra dots still counts as a photo by its last extension.
        TestDrive.write(folder, "holiday.2023.jpg", 1024);
        File photo = temp.newFile("new.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[4096]);
        // setup is called here because no drive screen has opened the drive before onPhotoTaken
        // copies into it.
        UsbOtgManager.getInstance().setup(RuntimeEnvironment.getApplication());
        MainActivityPresenter.onPhotoTaken(Uri.fromFile(photo));
        assertEquals(4096, new File(folder, "Photos/new.jpg").length());

        DriveOverViewActivity overview = Robolectric.buildActivity(DriveOverViewActivity.class).setup().get();
        TestDrive.waitForWorkers();
        // Six files: the four from drive(), the extra-dotted jpg and new.jpg.
        assertEquals("6", text(overview, R.id.txtTotalFilesSaved));
        // The expected sizes match whole kilobytes by integer division: photos are 3000 + 1000 +
        // 1024 + 4096 = 9120 bytes and 9120 / 1024 = 8, video is 2048 / 1024 = 2, and others are
        // 500 / 1024 = 0. b.PNG counts as a photo despite its upper-case extension.
        assertEquals(String.format("%.2f KB", 8.0), text(overview, R.id.txtPhotosSize));
        assertEquals(String.format("%.2f KB", 2.0), text(overview, R.id.txtVideoSize));
        assertEquals(String.format("%.2f KB", 0.0), text(overview, R.id.txtOtherSize));
        assertNotEquals("-", text(overview, R.id.txtLastbackup));
        assertEquals("FAT32", text(overview, R.id.txtFileSystem));
    }

    /**
     * Native graphics mode makes the bar really draw pixels into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStorageBarFillsTheFractionItIsGiven() throws Exception {
        TestDrive.attach(drive(), true);
        DriveOverViewActivity overview = Robolectric.buildActivity(DriveOverViewActivity.class).setup().get();
        TestDrive.waitForWorkers();
        View bar = overview.findViewById(R.id.progressBarStorage);
        // the overview hands the bar the used share of the drive, 0.5 for a half-full one
        ((RoundCornerProgressBar) bar).setProgress(0.5f);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        int y = bar.getHeight() / 2;
        // At progress 0.5, a point 40% across lies in the filled part and one 80% across lies in
        // the empty part, so their colours must differ.
        assertNotEquals(drawn.getPixel(bar.getWidth() * 2 / 5, y), drawn.getPixel(bar.getWidth() * 4 / 5, y));
    }
}
