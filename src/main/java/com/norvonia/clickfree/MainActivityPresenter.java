/*
 * Static helpers over UsbOtgManager's current file system: create finds or makes the folder for a
 * content type at the drive root and opens a new file there, copy moves a stream in chunks, and
 * savePhoto chains them, then stamps last_backup_time. Formatting deletes the root's entries on a
 * worker thread and reports progress and the outcome through BaseActivity's static post methods.
 */
package com.norvonia.clickfree;

import android.content.Context;
import android.net.Uri;

import com.norvonia.clickfree.usb.UsbOtgManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.fs.UsbFileOutputStream;

/**
 * The drive work behind the main screens: backing photos and contacts up and wiping the drive. Results reach
 * the screen in front through BaseActivity.
 */
public class MainActivityPresenter {
    public static boolean verifyConnection() {
        // True only while UsbOtgManager reports a connected drive.
        return UsbOtgManager.getInstance().isConnected();
    }

    /** Copies the file at the Uri into the drive's photos folder and records the backup time. */
    public static void onPhotoTaken(Uri uri) throws IOException {
        try (InputStream in = App.getContext().getContentResolver().openInputStream(uri)) {
            savePhoto(in, uri.getLastPathSegment());
        }
    }

    /** Writes the stream into the drive's photos folder under the name and records the backup time. */
    static void savePhoto(InputStream in, String name) throws IOException {
        Context context = App.getContext();
        try (OutputStream out = create(ContentType.PHOTOS, name)) {
            copy(in, out);
        }
        // The time is written only after the copy succeeded and the file closed; a failure throws
        // before this line.
        context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
                .putLong("last_backup_time", System.currentTimeMillis()).apply();
    }

    /** A new file of that name in the drive's folder for the type. */
    static OutputStream create(ContentType type, String name) throws IOException {
        // The type's folder is looked up, or created, on every call.
        UsbFile folder = folder(UsbOtgManager.getInstance().getCurrentFs().getRootDirectory(), type.dirName);
        return new UsbFileOutputStream(folder.createFile(name));
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        // The buffer is one chunk of the drive's file system.
        byte[] buffer = new byte[UsbOtgManager.getInstance().getCurrentFs().getChunkSize()];
        int read;
        // Stops when read returns no more bytes; each write passes only the bytes actually read.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    /** The directory of that name under parent, created if missing. */
    static UsbFile folder(UsbFile parent, String name) throws IOException {
        for (UsbFile file : parent.listFiles()) {
            // Only a directory with exactly this name matches, case included; a plain file of that
            // name does not.
            if (file.isDirectory() && file.getName().equals(name)) return file;
        }
        return parent.createDirectory(name);
    }

    /**
     * Deletes everything on the drive, off the main thread, then shows the storage-cleared popup;
     * without a drive the popup says it is not connected.
     */
    public void onFormatButtonClicked() {
        Context context = App.getContext();
        new Thread(() -> {
            String title = context.getString(R.string.storage_cleared);
            String text;
            // Without a drive, only the failure popup is posted and nothing is deleted.
            if (!verifyConnection()) {
                BaseActivity.postPopup(context.getString(R.string.drive_wipe_failed), context.getString(R.string.device_not_connected));
                return;
            }
            try {
                UsbFile[] files = UsbOtgManager.getInstance().getCurrentFs().getRootDirectory().listFiles();
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                    // Progress is posted after each delete, so four entries report 1 of 4 through
                    // 4 of 4.
                    BaseActivity.postProgress(new ProgressParams(i + 1, files.length));
                }
                text = context.getString(R.string.drive_wiped);
            } catch (IOException | RuntimeException e) {
                title = context.getString(R.string.drive_wipe_failed);
                text = String.valueOf(e.getMessage());
            }
            BaseActivity.postPopup(title, text);
        }).start();
    }
}
