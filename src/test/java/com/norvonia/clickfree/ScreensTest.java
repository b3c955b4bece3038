/*
 * Checks that the entry views on the picture hub, the image action bar and the drive browser's
 * home and settings tabs are shown, at least 40 by 40 pixels and carry some text. The browser
 * needs an attached drive, so TestDrive.attach points it at a temporary DRIVE folder, and
 * waitForWorkers lets its background loading settle before each check. tearDown detaches the drive
 * so the open connection and the folder property do not leak into other tests.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvonia.clickfree.memory.MemoryMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The entries that jobs start from are shown, with a size a finger can tap and a word. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestDrive.detach();
    }

    /**
     * Collects text depth-first: a TextView gives its own text, a ViewGroup the joined text of its
     * children and any other view nothing, so an entry passes if any nested label has words.
     */
    private static String words(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder words = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words.append(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return words.toString();
    }

    private static void assertEntries(Activity activity, int... ids) {
        for (int id : ids) {
            View entry = activity.findViewById(id);
            // The resource entry name labels each failed assertion.
            String name = activity.getResources().getResourceEntryName(id);
            assertTrue(name + " shown", entry.isShown());
            // Both the height and the width must be at least 40 pixels.
            assertTrue(name + " tall enough", entry.getHeight() >= 40 && entry.getWidth() >= 40);
            assertFalse(name + " has a word", words(entry).trim().isEmpty());
        }
    }

    @Test
    public void eachEntryIsShownWithASizeAndAWord() throws Exception {
        assertEntries(Robolectric.buildActivity(PictureModeActivity.class).setup().get(),
                R.id.rlScanPicture, R.id.rlScanDocument, R.id.rlAlbum, R.id.llScan, R.id.cdView);

        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, new Intent()).setup().get();
        // The action bar is made visible by hand, and the idle lets the pending layout run so its
        // children have sizes.
        images.findViewById(R.id.llAction).setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEntries(images, R.id.llCopyTo, R.id.llDelete, R.id.llShare);

        TestDrive.attach(temp.newFolder("DRIVE"), true);
        MemoryMainActivity browser = Robolectric.buildActivity(MemoryMainActivity.class).setup().get();
        TestDrive.waitForWorkers();
        assertEntries(browser, R.id.llPhotos, R.id.llVideos, R.id.llMusic, R.id.llContact, R.id.llDevice);
        // Switching to the settings tab shows its entries, and the wait lets that tab's loading
        // finish before they are checked.
        browser.<BottomNavigationView>findViewById(R.id.bottomBar).setSelectedItemId(R.id.tab_settings);
        TestDrive.waitForWorkers();
        assertEntries(browser, R.id.llAbout, R.id.llDriveOverview, R.id.llDriveRestore, R.id.llExportLog,
                R.id.llHelp, R.id.llLanguage);
    }
}
