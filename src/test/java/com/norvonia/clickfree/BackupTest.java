/*
 * Each test seeds the Phone provider, which is registered for both the media store and the
 * contacts authorities. It then hands the temporary DRIVE folder to TestDrive.attach, builds
 * MainActivity and clicks a backup button. Assertions read the files back from that folder, along
 * with the last_backup_time preference and the latest toast. Phone keeps its rows and files in
 * static maps, so tearDown has to clear them, detach the drive and clear TestDrive's file provider
 * cache, or one test's data would reach the next.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The main screen's backups onto the drive: camera, the phone's media and its contacts. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File drive;

    /** The phone's media store and contacts: rows by collection path, each row's file by its path; an insert gets an empty file. */
    public static class Phone extends ContentProvider {
        /**
         * Keyed by Uri path: each collection's path maps to its rows, and each row maps column
         * names to values.
         */
        static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();
        static final Map<String, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns; a column the row lacks comes back as
            // null, and a collection with no rows gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows.getOrDefault(uri.getPath(), List.of())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Looks the file up by path alone, so the authority plays no part in which file opens.
            return ParcelFileDescriptor.open(files.get(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new entry's id is one more than the number of files already stored, so with two
            // files seeded the insert appends 3 to the collection path.
            Uri entry = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
            try {
                // The returned Uri maps to this empty temp file, so a later openOutputStream on it
                // writes here, as the camera test does.
                files.put(entry.getPath(), File.createTempFile("phone", null));
            } catch (IOException e) {
                // insert cannot declare a checked exception, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
            return entry;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        static void add(Uri collection, String path, Map<String, Object> row, byte[] content) throws Exception {
            // The row and the file are stored separately: the row goes under the collection path
            // for query, and the content goes under path for openFile.
            rows.computeIfAbsent(collection.getPath(), k -> new ArrayList<>()).add(row);
            File file = File.createTempFile("phone", null);
            Files.write(file.toPath(), content);
            files.put(path, file);
        }
    }

    @Before
    public void setUp() throws Exception {
        drive = temp.newFolder("DRIVE");
        Robolectric.buildContentProvider(Phone.class).create(MediaStore.AUTHORITY);
        Robolectric.buildContentProvider(Phone.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        Phone.rows.clear();
        Phone.files.clear();
        TestDrive.detach();
        TestDrive.clearFileProviderCache();
    }

    private static void media(Uri collection, long id, String name, int bytes) throws Exception {
        // The file path is the collection path plus the id, the same path a content Uri has once
        // the id is appended.
        Phone.add(collection, collection.getPath() + "/" + id,
                Map.of(MediaStore.MediaColumns._ID, id, MediaStore.MediaColumns.DISPLAY_NAME, name), new byte[bytes]);
    }

    private static void contact(String lookup, String card) throws Exception {
        // The vCard content is stored under the CONTENT_VCARD_URI path with the lookup key
        // appended, while the row carrying that key goes under the contacts collection.
        Phone.add(ContactsContract.Contacts.CONTENT_URI,
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookup).getPath(),
                Map.of(ContactsContract.Contacts.LOOKUP_KEY, lookup), card.getBytes(StandardCharsets.UTF_8));
    }

    private MainActivity main(boolean driveAttached) {
        // The drive is attached before buildActivity runs setup, so its state is already in place
        // when the activity's lifecycle starts.
        TestDrive.attach(drive, driveAttached);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static long lastBackup() {
        // A default of 0 means no backup has been recorded, which is why the tests check for a
        // value above 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getLong("last_backup_time", 0);
    }

    @Test
    public void backUpEverythingCopiesThePhonesPhotosAndVideos() throws Exception {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, "a.jpg", 300);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, "b.png", 200);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7, "clip.mp4", 1000);
        MainActivity main = main(true);
        main.findViewById(R.id.backupall).performClick();
        // The copies from backupall are awaited before the files are checked, while the contact
        // and camera tests check right after the click.
        TestDrive.waitForWorkers();
        // Every item lands in Photos under its display name, videos included, and its byte count
        // is the only check on its content.
        assertEquals(300, new File(drive, "Photos/a.jpg").length());
        assertEquals(200, new File(drive, "Photos/b.png").length());
        assertEquals(1000, new File(drive, "Photos/clip.mp4").length());
        assertTrue(lastBackup() > 0);
        assertEquals(main.getString(R.string.backup_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsLandInOneVCardFile() throws Exception {
        String ann = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nEND:VCARD\n", bob = "BEGIN:VCARD\nVERSION:3.0\nFN:Bob\nEND:VCARD\n";
        contact("ann", ann);
        contact("bob", bob);
        main(true).findViewById(R.id.backupContact).performClick();
        File[] saved = new File(drive, "Contacts").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".vcf"));
        // Both cards end up in one file, in the order they were seeded, byte for byte.
        assertEquals(ann + bob, new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aCameraPhotoGoesStraightOntoTheDrive() throws Exception {
        MainActivity main = main(true);
        main.findViewById(R.id.cameraUse).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera runs: the test plays its part by writing 500 bytes to this output Uri and then
        // delivering RESULT_OK.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(new byte[500]);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        File[] photos = new File(drive, "Photos").listFiles();
        assertEquals(1, photos.length);
        assertEquals(500, photos[0].length());
        assertTrue(lastBackup() > 0);
    }

    @Test
    public void withoutADriveNothingIsWritten() throws Exception {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, "a.jpg", 300);
        contact("ann", "BEGIN:VCARD\nEND:VCARD\n");
        MainActivity main = main(false);
        // Each of the three buttons must show the same toast.
        for (int id : new int[]{R.id.cameraUse, R.id.backupall, R.id.backupContact}) {
            main.findViewById(id).performClick();
            assertEquals("Device not connected", ShadowToast.getTextOfLatestToast());
        }
        // Workers are awaited here too, so that a backup started in the background would still
        // show up in the drive check below.
        TestDrive.waitForWorkers();
        assertNull(shadowOf(main).getNextStartedActivity());
        // An empty drive listing shows that no folder was created either, not only that no file
        // was copied.
        assertArrayEquals(new String[0], Objects.requireNonNull(drive.list()));
    }
}
