/*
 * Exercises the picture grid and the notes screen against the JSON lists they keep in the default
 * shared preferences. image_albums is an array of albums, each with album_name and an images array
 * of image_path and date entries. ScannedFiles holds the scannedImages array the grid shows when
 * from_gallery is false. images_data holds folders with a folderName, an images array and
 * isClickFree. The helpers do the setup: they write 100-byte pictures into the files directory,
 * seed these keys, and drive popup menus, prompts and list dialogs through Robolectric. paths()
 * turns any image array into a short string of file names to compare against.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.draw.ImagesNotesActivity;
import com.norvonia.clickfree.image_crop.AppUtils;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.model.StoreImageDocumentModel;
import com.norvonia.clickfree.usb.UsbOtgManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** ImagesActivity and ImagesNotesActivity jobs, and the picture stores they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    /**
     * The folder is deleted after each test. The copy test uses it as the root of the attached
     * drive.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * IMAGE_CAPTURE_LIST is a static list that the copy test adds to, so it is emptied to keep
     * that entry out of later tests. The drive attached in that test is detached here for the same
     * reason.
     */
    @After
    public void tearDown() {
        TestDrive.detach();
        TestDrive.clearFileProviderCache();
        ImageUtil.IMAGE_CAPTURE_LIST.clear();
    }

    /**
     * Writes a 100-byte file under the app's files directory and returns its absolute path. The
     * share and drive checks rely on that size.
     */
    private String picture(String name) throws Exception {
        return TestDrive.write(context.getFilesDir(), name, 100).getAbsolutePath();
    }

    /**
     * Every entry gets the same fixed date, so order in the stored lists comes only from position
     * in the array.
     */
    private static JSONObject image(String path) throws Exception {
        return new JSONObject().put("image_path", path).put("date", "Dec 15 2026");
    }

    private static JSONArray entries(String... paths) throws Exception {
        JSONArray images = new JSONArray();
        for (String path : paths) {
            images.put(image(path));
        }
        return images;
    }

    private static JSONObject album(String name, String... paths) throws Exception {
        return new JSONObject().put("album_name", name).put("images", entries(paths));
    }

    /**
     * commit writes synchronously, so the activity built next already sees the value. The value is
     * stored as its toString, which is the JSON text.
     */
    private void put(String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value.toString()).commit();
    }

    /**
     * A key that was never written reads as an empty array.
     */
    private JSONArray stored(String key) throws Exception {
        return new JSONArray(PreferenceManager.getDefaultSharedPreferences(context).getString(key, "[]"));
    }

    /**
     * Keeps only each file name, joined by spaces. For example, entries for /x/a.jpg and /x/c.jpg
     * give "a.jpg c.jpg".
     */
    private static String paths(JSONArray images) throws Exception {
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < images.length(); i++) {
            paths.append(new File(images.getJSONObject(i).getString("image_path")).getName()).append(' ');
        }
        return paths.toString().trim();
    }

    private void scanned(String... paths) throws Exception {
        put("ScannedFiles", new JSONObject().put("scannedImages", entries(paths)));
    }

    private static ImagesActivity images(Intent intent) {
        return Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
    }

    /**
     * Lays the grid out in a 1000 by 2000 box, because holders do not exist until layout. The box
     * must be tall enough for the highest position asked for, which is 2 in these tests.
     */
    private static View row(ImagesActivity images, int position) {
        RecyclerView grid = images.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the screen's popup menu and picks the item at the position. */
    private static void menu(ImagesActivity images, int position) {
        // The popup appears only after the main looper runs. Its ListView is then found by
        // searching the popup's content, and the position is passed as the item id too.
        images.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu item 0 is the one that switches the grid into selection, as the action bar shown right
     * after proves. The cbSelection box of each listed row is then ticked.
     */
    private static void multiSelect(ImagesActivity images, int... positions) {
        menu(images, 0);
        for (int position : positions) {
            row(images, position).findViewById(R.id.cbSelection).performClick();
        }
    }

    /**
     * Depth-first search in pre-order: the view itself is tried before its children, and the first
     * match wins. Returns null when no view of that type is in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the name into the latest name prompt and saves. */
    private static void answerNamePrompt(String name) {
        // The first EditText anywhere in the dialog's window receives the name. The looper is then
        // run so the save's posted work completes.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        find(prompt.getWindow().getDecorView(), EditText.class).setText(name);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the latest list dialog and confirms it. */
    private static void pickFromList(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button before the caller reads the stored lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingASelectionEditsTheLastMatchingAlbumInOrder() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg"), c = picture("c.jpg");
        // Two albums whose names differ only in case both match the TRIP passed in. The checks
        // below show that only the later one, at index 1, is edited.
        put("image_albums", new JSONArray().put(album("Trip", a)).put(album("trip", a, b, c)));
        ImagesActivity images = images(new Intent().putExtra("from_gallery", true).putExtra("album_name", "TRIP")
                .putExtra("images", entries(a, b, c).toString()));
        // Row 1 is b.
        multiSelect(images, 1);
        assertEquals(View.VISIBLE, images.findViewById(R.id.llAction).getVisibility());
        images.findViewById(R.id.llDelete).performClick();

        // Album 0 keeps its single a. Album 1 loses b and keeps a and c in their original order.
        // The count text and the adapter both drop from 3 to 2.
        assertEquals("a.jpg", paths(stored("image_albums").getJSONObject(0).getJSONArray("images")));
        assertEquals("a.jpg c.jpg", paths(stored("image_albums").getJSONObject(1).getJSONArray("images")));
        assertEquals("2 Photos", images.txtImageCount.getText().toString());
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aScannedSelectionIsSharedThenDeleted() throws Exception {
        scanned(picture("a.jpg"), picture("b.jpg"), picture("c.jpg"));
        ImagesActivity images = images(new Intent().putExtra("from_gallery", false));
        // Rows 0 and 2 are a and c. The share sends both as provider URIs, and the second one
        // reads back all 100 bytes through the content resolver.
        multiSelect(images, 0, 2);
        images.findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(images).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        assertEquals("com.norvonia.clickfree.provider", files.get(0).getAuthority());
        assertEquals(100, context.getContentResolver().openInputStream(files.get(1)).readAllBytes().length);

        // The same two rows are selected again before deleting, which leaves only b in the scanned
        // list.
        multiSelect(images, 0, 2);
        images.findViewById(R.id.llDelete).performClick();
        assertEquals("b.jpg", paths(ImageUtil.getScannedFile(false, images)));
    }

    @Test
    public void copyToSavesTheSelectionToAnAlbumAndToTheDrive() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg");
        scanned(a, b);
        put("image_albums", new JSONArray().put(album("Trip", a)));
        ImagesActivity images = images(new Intent().putExtra("from_gallery", false));
        // Row 1 is b. Saving it under TRIP adds it to the existing Trip album, so album names
        // match regardless of case here. Saving a under Home afterwards creates a second album.
        multiSelect(images, 1);
        images.findViewById(R.id.llCopyTo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveToPhone).performClick();
        answerNamePrompt("TRIP");
        assertEquals("a.jpg b.jpg", paths(stored("image_albums").getJSONObject(0).getJSONArray("images")));
        multiSelect(images, 0);
        images.findViewById(R.id.llCopyTo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveToPhone).performClick();
        answerNamePrompt("Home");
        assertEquals("Home", stored("image_albums").getJSONObject(1).getString("album_name"));
        assertEquals("a.jpg", paths(stored("image_albums").getJSONObject(1).getJSONArray("images")));

        // This capture entry points at a, while the selection below is b. The drive check then
        // shows that only the selection is copied.
        StoreImageDocumentModel capture = new StoreImageDocumentModel();
        capture.setFilepath(a);
        capture.setPhoto(true);
        ImageUtil.IMAGE_CAPTURE_LIST.add(capture);
        multiSelect(images, 1);
        images.findViewById(R.id.llCopyTo).performClick();
        Dialog copyTo = ShadowDialog.getLatestDialog();
        copyTo.findViewById(R.id.btnSaveToClickFree).performClick();
        // With no drive attached, the copy is refused with a toast and the dialog stays open, so
        // the same dialog can be used again once the drive is attached.
        assertEquals("Device not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(copyTo.isShowing());

        File drive = temp.newFolder("DRIVE");
        // The second argument to TestDrive.attach is true, and UsbOtgManager is set up again
        // afterwards. With these two steps the same button then writes b into the drive's Photos
        // folder and closes the dialog.
        TestDrive.attach(drive, true);
        UsbOtgManager.getInstance().setup(context);
        copyTo.findViewById(R.id.btnSaveToClickFree).performClick();
        assertEquals(100, new File(drive, "Photos/b.jpg").length());
        assertFalse(new File(drive, "Photos/a.jpg").exists());
        assertFalse(copyTo.isShowing());
    }

    @Test
    public void theFolderIsRenamedUnlessTheNameIsTakenThenDeleted() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg");
        // a is saved without a name, so its folder becomes unnamed, while b is saved into Work.
        // The grid opened below shows the unnamed folder.
        ImageUtil.setDataImageSave(context, new JSONArray().put(a), new JSONArray(), false, "");
        AppUtils.Companion.setDataImageSave(context, b, false, "Work");
        ImagesActivity images = images(new Intent().putExtra("from_gallery", false));
        TextView folderName = images.txtFolderName;
        assertEquals("unnamed", folderName.getText().toString());

        folderName.performClick();
        // WORK is rejected because Work already exists, so this check ignores case. The stored
        // name and the title both stay unnamed.
        answerNamePrompt("WORK");
        assertEquals(context.getString(R.string.folder_name_already_exist), ShadowToast.getTextOfLatestToast());
        assertEquals("unnamed", stored("images_data").getJSONObject(0).getString("folderName"));
        assertEquals("unnamed", folderName.getText().toString());

        folderName.performClick();
        answerNamePrompt("Receipts");
        assertEquals("Receipts", folderName.getText().toString());
        assertEquals("Receipts", stored("images_data").getJSONObject(0).getString("folderName"));

        // Menu item 1 deletes the shown folder. Only the Work entry remains, a's file is removed
        // while b's stays, and the screen finishes.
        menu(images, 1);
        assertEquals(1, stored("images_data").length());
        assertEquals("Work", stored("images_data").getJSONObject(0).getString("folderName"));
        assertFalse(new File(a).exists());
        assertTrue(new File(b).exists());
        assertTrue(images.isFinishing());
    }

    @Test
    public void foldersSavedWithoutANameAreEachUnnamed() throws Exception {
        // Saves through ImageUtil. The checks show three saves giving only two folders: the first
        // begins with a and is named unnamed, and c begins the second.
        ImageUtil.setDataImageSave(context, new JSONArray().put("/a.jpg"), new JSONArray(), false, "");
        ImageUtil.setDataImageSave(context, new JSONArray().put("/b.jpg"), new JSONArray(), false, "");
        ImageUtil.setDataImageSave(context, new JSONArray().put("/c.jpg"), new JSONArray(), true, "unnamed");
        JSONArray folders = stored("images_data");
        assertEquals(2, folders.length());
        assertEquals("unnamed", folders.getJSONObject(0).getString("folderName"));
        assertEquals("/a.jpg", folders.getJSONObject(0).getJSONArray("images").getString(0));
        assertEquals("/c.jpg", folders.getJSONObject(1).getJSONArray("images").getString(0));
        assertFalse(folders.getJSONObject(1).getBoolean("isClickFree"));

        put("images_data", new JSONArray());
        // Saves through AppUtils. Here each unnamed save gets its own folder, so a and b sit at 0
        // and 1, and Work ends up at 2.
        AppUtils.Companion.setDataImageSave(context, "/a.jpg", false, "");
        AppUtils.Companion.setDataImageSave(context, "/b.jpg", false, "");
        AppUtils.Companion.setDataImageSave(context, "/c.jpg", false, "Work");
        AppUtils.Companion.setDataImageSave(context, "/d.jpg", true, "Work");
        AppUtils.Companion.setDataImageSave(context, "/e.jpg", true, "work");
        folders = stored("images_data");
        assertEquals(4, folders.length());
        assertEquals("unnamed", folders.getJSONObject(1).getString("folderName"));
        // Android's org.json writes each / as \/, which is why the slashes are escaped here. c and
        // d share the Work folder even though they were saved with different flags. e, saved under
        // lowercase work, gets a fourth folder of its own, so names are matched with case here.
        assertEquals("[\"\\/c.jpg\",\"\\/d.jpg\"]", folders.getJSONObject(2).getJSONArray("images").toString());
        assertEquals("work", folders.getJSONObject(3).getString("folderName"));
    }

    @Test
    public void anEditedImageComesBackToTheGridWithItsLabel() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg"), edited = picture("edited.jpg");
        scanned(a, b);
        ImagesActivity images = images(new Intent().putExtra("from_gallery", false));
        row(images, 1).performClick();
        // The grid starts the notes screen for a result, passing the picked file's path under
        // images.
        Intent open = shadowOf(images).getNextStartedActivityForResult().intent;
        assertEquals(b, open.getStringExtra("images"));

        ImagesNotesActivity notes = Robolectric.buildActivity(ImagesNotesActivity.class, open).setup().get();
        notes.findViewById(R.id.btnMagic).performClick();
        Intent editor = shadowOf(notes).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(b, editor.getStringExtra("images"));
        // The editor's reply is given directly: RESULT_OK with the new file's path under imageurl.
        shadowOf(notes).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("imageurl", edited));
        ((EditText) notes.findViewById(R.id.txtLable)).setText("Receipt");
        notes.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());

        // The notes screen's own result intent is handed to the grid, so the extras notes sets are
        // exactly what the grid reads.
        shadowOf(images).receiveResult(open, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        JSONArray stored = ImageUtil.getScannedFile(false, images);
        // edited replaces b at position 1, and the label is stored under the key lable. The grid's
        // in-memory jsonArray shows the same order as the stored list.
        assertEquals("a.jpg edited.jpg", paths(stored));
        assertEquals("Receipt", stored.getJSONObject(1).getString("lable"));
        assertEquals("a.jpg edited.jpg", paths(images.jsonArray));
    }

    @Test
    public void deletingInTheEditorRemovesThePictureFromTheGrid() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg");
        scanned(a, b);
        put("image_albums", new JSONArray().put(album("Trip", a, b)));
        ImagesActivity images = images(new Intent().putExtra("from_gallery", false));
        row(images, 1).performClick();
        Intent open = shadowOf(images).getNextStartedActivityForResult().intent;
        ImagesNotesActivity notes = Robolectric.buildActivity(ImagesNotesActivity.class, open).setup().get();
        notes.findViewById(R.id.btnMagic).performClick();
        Intent edit = shadowOf(notes).getNextStartedActivityForResult().intent;
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, edit).setup().get();
        editor.findViewById(R.id.ivDelete).performClick();

        // Results travel up through three screens, each passing its result code and intent to its
        // parent. The editor's delete makes the notes screen finish, and the grid then removes b
        // from disk, from the adapter and from the Trip album.
        shadowOf(notes).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(notes.isFinishing());
        shadowOf(images).receiveResult(open, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertFalse(new File(b).exists());
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("a.jpg", paths(stored("image_albums").getJSONObject(0).getJSONArray("images")));
    }

    @Test
    public void notesSaveIntoANewOrAnExistingAlbumAndCopyIntoOne() throws Exception {
        String a = picture("a.jpg"), b = picture("b.jpg"), c = picture("c.jpg");
        // Trip and trip both match TRIP, at indexes 0 and 1, and Other sits at index 2. The
        // indexes checked below depend on this order.
        put("image_albums", new JSONArray().put(album("Trip", a)).put(album("trip", a, b)).put(album("Other", c)));
        ImagesNotesActivity notes = Robolectric.buildActivity(ImagesNotesActivity.class,
                new Intent().putExtra("images", a).putExtra("lable", "Beach")).setup().get();
        // The lable extra fills the label field when the screen opens.
        assertEquals("Beach", ((EditText) notes.findViewById(R.id.txtLable)).getText().toString());
        notes.findViewById(R.id.btnCalender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March. The stored date reads Mar 05 2026, with
        // the day padded to two digits.
        picker.updateDate(2026, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();

        notes.findViewById(R.id.btnLocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCreatefolder).performClick();
        answerNamePrompt("TRIP");
        // Only the later matching album, trip, receives a, placed after its b and carrying the
        // label and the picked date. Trip at index 0 is left untouched.
        JSONArray albums = stored("image_albums");
        assertEquals("a.jpg", paths(albums.getJSONObject(0).getJSONArray("images")));
        JSONArray trip = albums.getJSONObject(1).getJSONArray("images");
        assertEquals("b.jpg a.jpg", paths(trip));
        assertEquals("Beach", trip.getJSONObject(1).getString("lable"));
        assertEquals("Mar 05 2026", trip.getJSONObject(1).getString("date"));

        notes.findViewById(R.id.btnLocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCreatefolder).performClick();
        answerNamePrompt("New");
        // A name that matches no album adds a new one after the three existing albums, at index 3.
        assertEquals("New", stored("image_albums").getJSONObject(3).getString("album_name"));
        assertEquals("a.jpg", paths(stored("image_albums").getJSONObject(3).getJSONArray("images")));

        notes.findViewById(R.id.btnLocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSelect).performClick();
        // List position 2 is the album at stored index 2, Other, which gains a after its c.
        pickFromList(2);
        assertEquals("c.jpg a.jpg", paths(stored("image_albums").getJSONObject(2).getJSONArray("images")));
    }
}
