/*
 * Drives the USB browser screens against a temporary folder that TestDrive presents as an attached
 * drive. MemoryMainActivity counts files by category and opens FileListMemoryActivity, whose rows
 * open, copy or delete files, and its settings tab leads to restore, About and a reset through
 * help and advanced options. Tests that save files first register BackupTest.Phone as the media
 * store provider and read back the inserts it received. State that outlives a test lives in static
 * fields (Util.SELECTED_FILES, Util.isHome, BackupTest.Phone.files and TestDrive's drive), so
 * tearDown and the tests themselves clear what they set.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.memory.AdavancedOptionsMemoryActivity;
import com.norvonia.clickfree.memory.FileListMemoryActivity;
import com.norvonia.clickfree.memory.HelpMemoryActivity;
import com.norvonia.clickfree.memory.MemoryMainActivity;
import com.norvonia.clickfree.usb.UsbOtgManager;
import com.norvonia.clickfree.util.Util;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DriveBrowserTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File folder;

    /**
     * Runs after every test, because the phone's saved files, the attached drive and the file
     * provider cache are held statically and would otherwise carry into the next test.
     */
    @After
    public void tearDown() {
        BackupTest.Phone.files.clear();
        TestDrive.detach();
        TestDrive.clearFileProviderCache();
    }

    /** The phone's media store, which keeps what the app writes. */
    private static void mediaStore() {
        // Registers BackupTest.Phone under MediaStore.AUTHORITY so that inserts made by the app
        // reach it; only the tests that call this have a media store.
        Robolectric.buildContentProvider(BackupTest.Phone.class).create(MediaStore.AUTHORITY);
    }

    private static List<ContentValues> inserts(Activity activity) {
        // Reads the insert statements that the shadowed content resolver recorded, in the order
        // they were made, and keeps only their values.
        return shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .map(s -> s.getContentValues()).collect(Collectors.toList());
    }

    /**
     * Builds a drive of six files: a real 40 by 30 JPEG that can be decoded, plus files of given
     * byte sizes, two of them in subfolders. The true passed to attach differs from DriveTest's
     * permission test, which passes false and grants access itself.
     */
    private void attachDrive() throws Exception {
        folder = temp.newFolder("DRIVE");
        File photo = new File(folder, "Photos/a.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TestDrive.write(folder, "Photos/b.png", 200);
        TestDrive.write(folder, "clip.mp4", 1000);
        TestDrive.write(folder, "song.mp3", 300);
        TestDrive.write(folder, "Contacts/all.vcf", 100);
        TestDrive.write(folder, "readme", 50);
        TestDrive.attach(folder, true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setup takes the activity through create, start and resume, and TestDrive.waitForWorkers is
     * called before the activity is handed back, as every test here does before reading results.
     */
    private MemoryMainActivity browser() throws InterruptedException {
        MemoryMainActivity activity = Robolectric.buildActivity(MemoryMainActivity.class).setup().get();
        TestDrive.waitForWorkers();
        return activity;
    }

    @Test
    public void withoutADriveTheBrowserAsksForOne() throws Exception {
        MemoryMainActivity activity = browser();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoUSBConnect).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llMain).getVisibility());
        // With nothing attached, the loaded file list is empty as well as the screen showing the
        // no-drive panel.
        assertTrue(MemoryMainActivity.getDataLoad().isEmpty());
        activity.findViewById(R.id.btnGetHelpDrive).performClick();
        assertEquals(HelpMemoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeFromAboutThroughTheSettingsTabLeavesTheBrowser() throws Exception {
        attachDrive();
        ActivityController<MemoryMainActivity> controller = Robolectric.buildActivity(MemoryMainActivity.class).setup();
        TestDrive.waitForWorkers();
        controller.get().<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottomBar)
                .setSelectedItemId(R.id.tab_settings);
        TestDrive.waitForWorkers();
        controller.get().findViewById(R.id.llAbout).performClick();
        Intent about = shadowOf(controller.get()).getNextStartedActivity();
        // The browser is paused while About is in front, as it would be on a device; About's home
        // click then takes effect when the browser resumes, which finishes it.
        controller.pause();
        Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(R.id.btnHome).performClick();
        controller.resume();
        assertTrue(controller.get().isFinishing());
        // Util.isHome is static; setting it back keeps this test's home click from affecting later
        // tests.
        Util.isHome = false;
    }

    @Test
    public void usbTabCountsEachCategoryAndOpensItsFiles() throws Exception {
        attachDrive();
        MemoryMainActivity activity = browser();
        assertEquals(View.GONE, activity.findViewById(R.id.rlNoUSBConnect).getVisibility());
        // The expected counts follow attachDrive: a.jpg and b.png under Photos make the 2, and
        // clip.mp4, song.mp3 and Contacts/all.vcf give the video, music and contact ones.
        assertEquals("2 Files", text(activity.getWindow().getDecorView(), R.id.txtPhotoCount));
        assertEquals("1 Files", text(activity.getWindow().getDecorView(), R.id.txtVideoCount));
        assertEquals("1 Files", text(activity.getWindow().getDecorView(), R.id.txtMusicCount));
        assertEquals("1 Files", text(activity.getWindow().getDecorView(), R.id.txtContactCount));
        assertEquals("1 Files", text(activity.getWindow().getDecorView(), R.id.txtExploreCount));
        // the tab's view made again counts afresh
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.llmainfragment);
        // commitNow applies each transaction at once, so the detach destroys the tab's view and
        // the attach builds it again before the wait.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        TestDrive.waitForWorkers();
        assertEquals("2 Files", text(activity.getWindow().getDecorView(), R.id.txtPhotoCount));

        activity.findViewById(R.id.llPhotos).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileListMemoryActivity.class.getName(), list.getComponent().getClassName());
        // Tapping Photos leaves the two photos in the static Util.SELECTED_FILES, the same list
        // that fileList fills before opening FileListMemoryActivity.
        assertEquals(2, Util.SELECTED_FILES.size());
    }

    /**
     * Keeps the drive files whose names are given, in getDataLoad's order rather than the order of
     * names, then opens the file list over them.
     */
    private FileListMemoryActivity fileList(List<String> names) throws Exception {
        attachDrive();
        browser();
        Util.SELECTED_FILES = MemoryMainActivity.getDataLoad().stream()
                .filter(f -> names.contains(f.getName())).collect(Collectors.toList());
        // The media read permissions are granted up front, so the screen starts with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        FileListMemoryActivity activity = Robolectric.buildActivity(FileListMemoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listview);
        // The list is measured and laid out by hand at 1000 by 2000 so that its view holders are
        // bound and row() can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    private static View row(FileListMemoryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.listview);
        // requireNonNull turns a row that was not laid out into an immediate failure instead of a
        // later null dereference.
        return Objects.requireNonNull(list.findViewHolderForAdapterPosition(position)).itemView;
    }

    @Test
    public void aTappedFileIsCopiedToTheCacheAndOffered() throws Exception {
        FileListMemoryActivity activity = fileList(List.of("clip.mp4"));
        assertEquals("clip.mp4", text(row(activity, 0), R.id.txtFolderName));
        row(activity, 0).performClick();
        TestDrive.waitForWorkers();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The cached copy has the 1000 bytes that clip.mp4 was written with, so the whole file was
        // copied into the cache.
        assertEquals(1000, new File(activity.getCacheDir(), "clip.mp4").length());
    }

    @Test
    public void selectedFilesAreCopiedIntoTheMediaStore() throws Exception {
        mediaStore();
        FileListMemoryActivity activity = fileList(List.of("clip.mp4", "song.mp3"));
        row(activity, 0).findViewById(R.id.cbSelection).performClick();
        row(activity, 1).findViewById(R.id.cbSelection).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCopy).getVisibility());
        activity.findViewById(R.id.btnCopy).performClick();
        TestDrive.waitForWorkers();
        List<ContentValues> inserts = inserts(activity);
        assertEquals(2, inserts.size());
        assertEquals("Movies/ClickFree", inserts.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The sorted sizes 300 and 1000 are song.mp3 and clip.mp4, so both files reached the phone
        // whole.
        assertEquals(List.of(300L, 1000L), BackupTest.Phone.files.values().stream().map(File::length).sorted().collect(Collectors.toList()));
        assertEquals(View.GONE, activity.findViewById(R.id.btnCopy).getVisibility());
        // The progress dialog's last message counts files from one, so the second of two files
        // reads 2 out of 2.
        assertEquals("Copying file 2 out of 2", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(activity.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatCannotBeReadIsNotSavedAndTheRunSaysSo() throws Exception {
        mediaStore();
        FileListMemoryActivity activity = fileList(List.of("clip.mp4", "song.mp3"));
        row(activity, 0).findViewById(R.id.cbSelection).performClick();
        row(activity, 1).findViewById(R.id.cbSelection).performClick();
        assertTrue(new File(folder, "song.mp3").delete()); // its read fails
        UsbOtgManager.getInstance().close(); // and the drive's chunk size is not to be had
        activity.findViewById(R.id.btnCopy).performClick();
        TestDrive.waitForWorkers();
        // Only clip.mp4 is inserted; the unreadable song.mp3 produces no media store row, and the
        // toast reports one file not saved.
        assertEquals(List.of("clip.mp4"), inserts(activity).stream()
                .map(v -> v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).collect(Collectors.toList()));
        assertEquals(activity.getString(R.string.files_not_saved, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedFilesAreDeletedAfterConfirmation() throws Exception {
        FileListMemoryActivity activity = fileList(List.of("clip.mp4", "song.mp3", "readme"));
        // The name is read before deleting, since the row's file is gone afterwards and the rows
        // shift.
        String chosen = text(row(activity, 1), R.id.txtFolderName);
        row(activity, 1).findViewById(R.id.cbSelection).performClick();
        activity.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDrive.waitForWorkers();
        // Of the three selected files, two remain, both in the static selection and in the
        // adapter.
        assertEquals(2, Util.SELECTED_FILES.size());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.listview)).getAdapter().getItemCount());
        assertFalse(new File(folder, chosen).exists());
        // The drive root held five entries (Photos, Contacts, clip.mp4, song.mp3 and readme);
        // deleting one top-level file leaves 4, so nothing else was removed.
        assertEquals(4, Objects.requireNonNull(folder.list()).length);
    }

    @Test
    public void restoreCopiesOnlyImagesAndVideosIntoSharedStorageThroughATurn() throws Exception {
        mediaStore();
        attachDrive();
        // Names with several dots check that the type comes from the last extension: the .mp4 with
        // an extra dot counts as video, and the .txt one is left out.
        TestDrive.write(folder, "clip.v2.mp4", 10);
        TestDrive.write(folder, "notes.2023.txt", 10);
        // Writing an empty Trip/a.jpg makes the folder and the file, then the real JPEG is copied
        // over it, giving a second decodable a.jpg in another folder.
        Files.copy(new File(folder, "Photos/a.jpg").toPath(), TestDrive.write(folder, "Trip/a.jpg", 0).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ActivityController<MemoryMainActivity> controller = Robolectric.buildActivity(MemoryMainActivity.class).setup();
        TestDrive.waitForWorkers();
        controller.get().<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottomBar)
                .setSelectedItemId(R.id.tab_settings);
        TestDrive.waitForWorkers();
        controller.get().findViewById(R.id.llDriveRestore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The first instance is kept because controller.get() returns the new one after recreate;
        // the inserts and the toast string are read through it.
        MemoryMainActivity first = controller.get();
        controller.recreate(); // the phone turns while the restore runs
        TestDrive.waitForWorkers();
        List<ContentValues> inserts = inserts(first);
        // The expected names are the images and videos only: two a.jpg, b.png, clip.mp4 and
        // clip.v2.mp4; song.mp3, all.vcf, readme and the .txt file are not restored.
        assertEquals(List.of("a.jpg", "a.jpg", "b.png", "clip.mp4", "clip.v2.mp4"), inserts.stream()
                .map(v -> v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).sorted().collect(Collectors.toList()));
        ContentValues photo = inserts.stream().filter(v -> v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).equals("a.jpg"))
                .findFirst().get();
        // The photo goes in by RELATIVE_PATH under Pictures/ClickFree, with no DATA file path.
        assertNull(photo.get(MediaStore.MediaColumns.DATA));
        assertEquals("Pictures/ClickFree", photo.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(first.getString(R.string.file_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetFromTheAdvancedOptionsWipesTheDrive() throws Exception {
        attachDrive();
        MemoryMainActivity activity = browser();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottomBar)
                .setSelectedItemId(R.id.tab_settings);
        TestDrive.waitForWorkers();
        activity.findViewById(R.id.llHelp).performClick();
        Intent helpIntent = shadowOf(activity).getNextStartedActivity();

        HelpMemoryActivity help = Robolectric.buildActivity(HelpMemoryActivity.class, helpIntent).setup().get();
        help.findViewById(R.id.txtAdvancedOptions).performClick();
        Intent advanced = shadowOf(help).getNextStartedActivity();
        AdavancedOptionsMemoryActivity options = Robolectric.buildActivity(AdavancedOptionsMemoryActivity.class, advanced).setup().get();
        options.findViewById(R.id.llReset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDrive.waitForWorkers();
        // Each screen here is built on its own, so results are handed back by hand with
        // receiveResult, first from options to help and then from help to the browser.
        shadowOf(help).receiveResult(advanced, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        // An OK result from the advanced options finishes help, whose own result intent is then
        // passed to the browser.
        assertTrue(help.isFinishing());

        shadowOf(activity).receiveResult(helpIntent, Activity.RESULT_OK, shadowOf(help).getResultIntent());
        TestDrive.waitForWorkers();
        // Once the browser has help's result and the workers have finished, the drive folder has
        // no entries left, subfolders included.
        assertEquals(0, Objects.requireNonNull(folder.list()).length);
    }
}
