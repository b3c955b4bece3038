/*
 * Tests the photo editing code with real pixels, with native graphics mode on for the whole class.
 * It covers ImageFilter's per-pixel results, ImageEditorActivity's rotate, delete, filter and draw
 * paths, the captured image grid that opens the editor, and the scanning tips pager. picture()
 * writes a solid PNG of colour (200, 100, 50) to a temporary file and returns its path, which each
 * screen receives under the images extra. Results between screens are passed by hand with
 * receiveResult.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvonia.clickfree.draw.DrawViewActivity;
import com.norvonia.clickfree.util.ImageFilter;
import com.norvonia.clickfree.viewpager.ViewPagerIndicator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private String picture(int width, int height) throws Exception {
        File file = temp.newFile();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 100, 50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void filtersComputeEachPixel() {
        // A 2 by 1 bitmap of (200, 100, 50) then black, so clamping at zero shows on both pixels.
        Bitmap src = Bitmap.createBitmap(new int[]{Color.rgb(200, 100, 50), Color.rgb(0, 0, 0)}, 2, 1, Bitmap.Config.ARGB_8888);
        // 124 matches luma weights on (200, 100, 50): 0.299 times 200 plus 0.587 times 100 plus
        // 0.114 times 50 is 59.8 + 58.7 + 5.7 = 124.2, giving 124.
        assertEquals(Color.rgb(124, 124, 124), ImageFilter.grayScaleImage(src).getPixel(0, 0));
        // Each channel drops by 80 and stops at zero: 200 - 80 = 120, 100 - 80 = 20, and 50 - 80
        // clamps to 0.
        assertEquals(Color.rgb(120, 20, 0), ImageFilter.SetBrightness(src, -80).getPixel(0, 0));
        // The expected values fit a grey of 124 plus depth times each factor: 124 + 50 times 2.2 =
        // 234 for red and blue, and 124 + 0 for green.
        assertEquals(Color.rgb(234, 124, 234), ImageFilter.applySepiaToningEffect(src, 50, 2.2, 0.0, 2.2).getPixel(0, 0));
        // Each channel is cut down to a multiple of 16: 200 becomes 192, 100 becomes 96 and 50
        // becomes 48.
        assertEquals(Color.rgb(192, 96, 48), ImageFilter.reduceColorDepth(src, 16).getPixel(0, 0));
        assertEquals(Color.rgb(0, 0, 0), ImageFilter.SetBrightness(src, -80).getPixel(1, 0));
        assertEquals(2, ImageFilter.doEmboss(src).getWidth());
        assertEquals(1, ImageFilter.applyHueFilterEffect(src, 3).getHeight());
        // The source pixel is unchanged after all the calls, so every filter wrote to a new
        // bitmap.
        assertEquals(Color.rgb(200, 100, 50), src.getPixel(0, 0));
    }

    @Test
    public void editorRotatesAndReturnsThePathUnderBothKeys() throws Exception {
        String path = picture(60, 40);
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent().putExtra("images", path)).setup().get();
        editor.findViewById(R.id.ivRotate).performClick();
        // Back is what hands the result over; the same path comes back under both images and
        // imageurl.
        editor.onBackPressed();
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(result.getStringExtra("images"), result.getStringExtra("imageurl"));
        Bitmap rotated = BitmapFactory.decodeFile(result.getStringExtra("images"));
        // A 60 by 40 picture rotated a quarter turn is 40 wide and 60 high.
        assertEquals(40, rotated.getWidth());
        assertEquals(60, rotated.getHeight());

        ImageEditorActivity again = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent().putExtra("images", path)).setup().get();
        again.findViewById(R.id.ivDelete).performClick();
        // The delete button ends the editor with result code 234 rather than RESULT_OK.
        assertEquals(234, shadowOf(again).getResultCode());
    }

    @Test
    public void aRotateThatCannotBeSavedSaysSoAndKeepsThePicture() throws Exception {
        String path = picture(60, 40);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the pictures' folder would be made
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent().putExtra("images", path)).setup().get();
        editor.findViewById(R.id.ivRotate).performClick();
        // With the folder blocked, the rotate cannot be written, so the toast appears and back
        // returns the original path unchanged.
        assertEquals(editor.getString(R.string.picture_not_saved), ShadowToast.getTextOfLatestToast());
        editor.onBackPressed();
        assertEquals(path, shadowOf(editor).getResultIntent().getStringExtra("images"));
    }

    @Test
    public void aChosenFilterIsSavedAndReturned() throws Exception {
        ImageFilterActivity filters = Robolectric.buildActivity(ImageFilterActivity.class,
                new Intent().putExtra("images", picture(80, 60))).setup().get();
        TestDrive.waitForWorkers();
        filters.findViewById(R.id.ivFilter4).performClick();
        filters.onBackPressed();
        // The filter screen returns 100 as its result code, with the saved file under imageurl.
        assertEquals(100, shadowOf(filters).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(filters).getResultIntent().getStringExtra("imageurl"));
        int p = saved.getPixel(10, 10);
        assertEquals(Color.red(p), Color.blue(p));
        assertTrue(ImageEditorActivity.isImageEdited);
    }

    @Test
    public void aDrawingFromTheEditorIsSavedAndShown() throws Exception {
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class,
                new Intent().putExtra("images", picture(80, 60))).setup().get();
        editor.findViewById(R.id.ivDraw).performClick();
        // The editor starts drawing for a result; the same intent opens DrawViewActivity and later
        // matches the returned result.
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        DrawViewActivity draw = Robolectric.buildActivity(DrawViewActivity.class, open).setup().get();
        com.mtjin.library.DrawView view = draw.findViewById(R.id.drawView);
        long now = SystemClock.uptimeMillis();
        // A stroke from (5, 5) to (50, 50) passes through (27, 27), the pixel checked below.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));
        draw.findViewById(R.id.btnSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        // The drawing's result is handed to the editor by hand, and the editor then shows the
        // saved drawing.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivImage)).getDrawable()).getBitmap();
        // A green value below 80 tells the stroke apart from the picture, whose green is 100.
        int stroke = shown.getPixel(27, 27);
        // the red pen over the orange picture
        assertTrue(Color.red(stroke) > 180 && Color.green(stroke) < 80);
    }

    @Test
    public void theCapturedListOpensTheEditorAndReturnsTheEdit() throws Exception {
        String first = picture(10, 10), second = picture(10, 10);
        // The grid takes its paths as JSON, an images array inside one object, passed as a string.
        JSONObject images = new JSONObject().put("images", new JSONArray().put(first).put(second));
        CapturedImageListActivity list = Robolectric.buildActivity(CapturedImageListActivity.class,
                new Intent().putExtra("images", images.toString())).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Position 1 is the second path, which the editor intent must carry.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second, edit.getStringExtra("images"));
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("images", "/edited.png"));
        list.onBackPressed();
        // The path from an OK edit result comes back from the grid under result.
        assertEquals("/edited.png", shadowOf(list).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void scanningTipsShowADotPerPage() {
        ScanningTipsActivity tips = Robolectric.buildActivity(ScanningTipsActivity.class).setup().get();
        ViewPager pager = tips.findViewById(R.id.view_pager);
        ViewPagerIndicator indicator = tips.findViewById(R.id.view_pager_indicator);
        // getPages holds the page count first and the current page second: four tips, then page 2
        // once the pager has moved.
        assertEquals(4, indicator.getPages()[0]);
        pager.setCurrentItem(2);
        // The main looper is idled so the page change reaches the indicator before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, indicator.getPages()[1]);
        ArrayList<View> tip = new ArrayList<>();
        pager.findViewsWithText(tip, tips.getString(R.string.scanning_tip_third), View.FIND_VIEWS_WITH_TEXT);
        // A nonzero height shows that the third tip's text is laid out on its page.
        assertTrue(tip.get(0).getHeight() > 0);
    }
}
