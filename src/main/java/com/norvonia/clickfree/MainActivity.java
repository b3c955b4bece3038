/*
 * Wires the drawer entries and tiles to their screens and runs three backups onto the drive: a new
 * camera photo, every photo and video in the media store, and all contacts as one .vcf file. Each
 * backup first checks the drive through MainActivityPresenter.verifyConnection, then the runtime
 * permissions, and writes through MainActivityPresenter's helpers. Picking a language restarts the
 * app from SplashActivity; onResume clears Util.isHome, so a chain of screens closing on Home
 * stops here.
 */
package com.norvonia.clickfree;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvonia.clickfree.databinding.ActivityMainBinding;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;
import com.norvonia.clickfree.memory.HelpMemoryActivity;
import com.norvonia.clickfree.memory.MemoryMainActivity;
import com.norvonia.clickfree.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: the drawer with the app's settings, the tiles that open its parts and the
 * backups of camera photos, the phone's media and its contacts onto the drive. It follows the USB
 * drive, so the screens it opens find the drive ready.
 */
public class MainActivity extends BaseActivity {
    /**
     * The three codes tell apart the language result, the camera result and the permission
     * request.
     */
    private static final int REQUEST_LANGUAGE = 1234;
    private static final int REQUEST_CAMERA = 1235;
    private static final int REQUEST_PERMISSIONS = 1236;
    ActivityMainBinding binding;
    /**
     * The file of the pending camera capture; set before the camera starts and read again when its
     * result arrives.
     */
    private File photo;

    /** Applies the language code (such as "fr") to the app's resources. */
    public static void setLocale(Context context, String languageCode) {
        // Sets both the process default locale and the application resources, so text loaded from
        // either after this call uses the new language.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        // Edits a copy of the current configuration, then pushes it back with updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarTitle.setOnClickListener(v -> binding.drawerLayout.toggleDrawer());
        open(binding.txtBackup, BackUpActivity.class);
        open(binding.formatDevice, FormatActivity.class);
        open(binding.txtAbout, AboutActivity.class);
        open(binding.getHelp, HelpMemoryActivity.class);
        open(binding.storage, MemoryMainActivity.class);
        open(binding.scanPicture, PictureModeActivity.class);
        open(binding.photosvideos, PhotosVideosActivity.class);
        binding.txtLanguage.setOnClickListener(v ->
                startActivityForResult(new Intent(this, LanguageActivity.class), REQUEST_LANGUAGE));
        binding.getExportLog.setOnClickListener(v -> ImageUtil.openIntentForLogs(this));
        binding.checkSupport.setOnClickListener(v -> ImageUtil.openIntentForSupport(this));
        // These two tiles open the same screens as the scan and storage drawer entries.
        open(binding.btnScan, PictureModeActivity.class);
        open(binding.btnUSBConnect, MemoryMainActivity.class);
        binding.cameraUse.setOnClickListener(v -> {
            // && short-circuits, so without a drive the user is never asked for a permission.
            if (connected() && granted(Manifest.permission.CAMERA)) {
                // The target file is created and kept in photo before capture, because
                // onActivityResult reads it back.
                photo = ScanActivity.newPhotoFile(this, ".jpg");
                ScanActivity.capture(this, photo, REQUEST_CAMERA);
            }
        });
        binding.backupall.setOnClickListener(v -> {
            // From Android 13 on, read access is split into images and video; older versions ask
            // for external storage.
            if (connected() && granted(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                backUpMedia();
            }
        });
        binding.backupContact.setOnClickListener(v -> {
            if (connected() && granted(Manifest.permission.READ_CONTACTS)) backUpContacts();
        });
    }

    private void open(View entry, Class<?> screen) {
        entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    private boolean connected() {
        // A missing drive shows the toast and stops the action.
        if (MainActivityPresenter.verifyConnection()) return true;
        Toast.makeText(this, R.string.device_not_connected, Toast.LENGTH_LONG).show();
        return false;
    }

    /** Whether the permissions are held; if not they are asked for, and the user taps again. */
    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            // At the first missing permission the whole set is requested at once and the check
            // fails.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /** Copies every photo and video of the phone's media store onto the drive, off the main thread. */
    private void backUpMedia() {
        // items and names run in parallel: index i of one belongs to index i of the other.
        List<Uri> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor cursor = getContentResolver().query(collection,
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                // A null cursor skips that collection instead of failing.
                while (cursor != null && cursor.moveToNext()) {
                    items.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                    names.add(cursor.getString(1));
                }
            }
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.copying_file);
        // Starts at "0 out of N" before the first file is copied.
        dialog.setMessage(progress(0, items.size()));
        dialog.setCancelable(false);
        dialog.show();
        // The copying runs on a worker thread; the dialog is only touched through runOnUiThread.
        new Thread(() -> {
            for (int i = 0; i < items.size(); i++) {
                // Built before the lambda because it must capture a fixed value; i + 1 makes three
                // items read 1, 2, 3 out of 3.
                String message = progress(i + 1, items.size());
                runOnUiThread(() -> dialog.setMessage(message));
                try (InputStream in = getContentResolver().openInputStream(items.get(i))) {
                    MainActivityPresenter.savePhoto(in, names.get(i));
                } catch (IOException e) {
                    // A failed item is only logged, the loop goes on, and the done toast still
                    // appears at the end.
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(this, R.string.backup_done, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    private String progress(int index, int total) {
        // Joins the two strings and the numbers with single spaces, such as text, " 2 ", text, "
        // 5".
        return getString(R.string.copying_file_process) + " " + index + " " + getString(R.string.out_of) + " " + total;
    }

    /** Writes the phone's contacts, each as its vCard, into one .vcf file in the drive's contacts folder. */
    private void backUpContacts() {
        // The name carries the local time to the second, so backups made in different seconds
        // never share a name.
        String name = "contacts_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".vcf";
        // The cursor and the drive file are both closed when the block ends; every contact's vCard
        // is appended to the same stream.
        try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
             OutputStream out = MainActivityPresenter.create(ContentType.CONTACTS, name)) {
            while (cursor != null && cursor.moveToNext()) {
                try (InputStream in = getContentResolver().openInputStream(
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cursor.getString(0)))) {
                    MainActivityPresenter.copy(in, out);
                }
            }
            Toast.makeText(this, R.string.backup_done, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Any read or write error ends the whole backup and shows its message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home has brought the user back here.
        Util.isHome = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture whose file exists is copied; onPhotoTaken stores it under the
        // file's own name.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo.exists()) {
            try {
                MainActivityPresenter.onPhotoTaken(Uri.fromFile(photo));
                Toast.makeText(this, R.string.backup_done, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Returning from the language screen with RESULT_OK restarts from the splash screen so the
        // new language shows.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK) {
            // Restart so the new language shows.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
