/*
 * Drives the picture screens under Robolectric against a fixed set of saved scans and albums.
 * store() writes two JSON strings into the default shared preferences, and every test calls it
 * before building an activity so the hub, album and image screens find that data. Two helpers
 * support the checks: one reads a TextView's text, and the other forces a RecyclerView through
 * measure and layout so its view holders exist and can be clicked. Each test then checks the
 * intent that a click starts, or the stored list afterwards.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    /**
     * Builds one scanned-image entry; tests read back only its image_path key.
     */
    private static JSONObject image(String path) throws Exception {
        return new JSONObject().put("image_path", path).put("date", "Dec 15 2026");
    }

    private static void store() throws Exception {
        // Three images and one PDF under ScannedFiles give the hub counts 3 and 1 asserted below,
        // and the one album holding /a.jpg gives the album count 1.
        JSONObject scanned = new JSONObject()
                .put("scannedImages", new JSONArray().put(image("/a.jpg")).put(image("/b.jpg")).put(image("/c.jpg")))
                .put("scannedPDF", new JSONArray().put(new JSONObject().put("pdf_path", "/d.pdf")));
        JSONArray albums = new JSONArray().put(new JSONObject().put("album_name", "Trip")
                .put("images", new JSONArray().put(image("/a.jpg"))));
        // commit() writes synchronously, so activities built right after this call already see the
        // data.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ScannedFiles", scanned.toString()).putString("image_albums", albums.toString()).commit();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void thePictureHubCountsAndOpensItsParts() throws Exception {
        store();
        PictureModeActivity hub = Robolectric.buildActivity(PictureModeActivity.class).setup().get();
        // Only the digits of the label are compared, so words around the count do not matter; a
        // label like "3 Photos" reduces to "3".
        assertEquals("3", text(hub, R.id.txtPhotoCount).replaceAll("\\D", ""));
        assertEquals("1", text(hub, R.id.txtDocumentCount).replaceAll("\\D", ""));
        assertEquals("1", text(hub, R.id.txtAlbumCount).replaceAll("\\D", ""));
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], and
        // each getNextStartedActivity call consumes one intent, so one click is checked per loop
        // step.
        int[] entries = {R.id.rlScanPicture, R.id.rlScanDocument, R.id.rlAlbum};
        Class<?>[] screens = {ImagesActivity.class, DocumentScanActivity.class, AlbumActivity.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // The camera permission is granted before the scan entry is clicked, and the assertion
        // expects ScanActivity to start directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        hub.findViewById(R.id.llScan).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlbumOpensItsPictures() throws Exception {
        store();
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // Position 0 is the single Trip album written by store().
        laidOut(albums, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(albums).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Trip", open.getStringExtra("album_name"));
        assertEquals(true, open.getBooleanExtra("from_gallery", false));
        // The album's images travel as a JSON array string in the images extra, and its first
        // entry is the /a.jpg image stored in the album.
        assertEquals("/a.jpg", new JSONArray(open.getStringExtra("images")).getJSONObject(0).getString("image_path"));
    }

    @Test
    public void scannedImagesShowWhenLaunchedWithoutAnAlbumName() throws Exception {
        store();
        // With from_gallery false and no album_name extra, the screen must list all three stored
        // scanned images.
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class,
                new Intent().putExtra("from_gallery", false)).setup().get();
        assertEquals(3, laidOut(images, R.id.recyclerView).getAdapter().getItemCount());
        // No item is selected before delete is clicked, so the stored list must still hold all
        // three entries.
        images.findViewById(R.id.llDelete).performClick();
        assertEquals(3, ImageUtil.getScannedFile(false, images).length());
    }
}
