/*
 * Exercises photo capture, import, document scanning, corner detection and receipt cropping.
 * page() paints a light, tilted four-sided shape on a dark ground. takePicture() acts as the
 * camera: it writes that image to the EXTRA_OUTPUT URI of the pending capture intent and returns
 * RESULT_OK, so each test clicks a capture button first to make that intent exist. Results are
 * checked through ImageUtil's saved lists, shared preferences, started intents and the files
 * written. tearDown empties FileProvider's static cache after each test, so a later test does not
 * resolve URIs against an earlier temporary folder.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.image_crop.ImageCropActivity;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_crop.cropreceipt.CropReceiptActivity;
import com.norvonia.clickfree.image_crop.opencv.OpenCVUtils;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

/**
 * Native graphics mode makes Canvas drawing, JPEG and PNG compression and getPixel produce real
 * pixels, which the size and colour checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Gives each test a fresh folder for the files handed to the import and receipt screens; JUnit
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestDrive.clearFileProviderCache();
    }

    /** A light four-sided page, tilted, on a dark ground. */
    private static Bitmap page(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Path path = new Path();
        // The corners run clockwise from top-left at (0.2, 0.15), (0.8, 0.2), (0.75, 0.85) and
        // (0.25, 0.8) of the size. For 400 by 500 they are (80, 75), (320, 100), (300, 425) and
        // (100, 400), the values the corner test expects.
        path.moveTo(width * 0.2f, height * 0.15f);
        path.lineTo(width * 0.8f, height * 0.2f);
        path.lineTo(width * 0.75f, height * 0.85f);
        path.lineTo(width * 0.25f, height * 0.8f);
        path.close();
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /** Plays the camera app: writes a picture where the capture intent asks, and answers OK. */
    private static void takePicture(Activity activity) throws Exception {
        // Must follow a click that launched the capture; otherwise there is no started intent and
        // the next line fails.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // The 200 by 260 page is written through the content resolver, so it lands wherever
            // the activity's URI points.
            page(200, 260).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, so the activity can find the picture only at the output URI it
        // supplied.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void aCapturedAndAnImportedPhotoAreListedAndStored() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.takePhotoButton).performClick();
        takePicture(scan);
        // The imported file is later compared by byte length with the stored entry at index 1.
        File picked = temp.newFile("picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            page(100, 130).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        scan.findViewById(R.id.btnImport).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the GET_CONTENT request with the picked file's URI as the result data.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Index 1 is the import because the capture was added first; equal lengths show the stored
        // file is the same size as the picked one.
        assertEquals(picked.length(), new File(ImageUtil.IMAGE_CAPTURE_LIST.get(1).getFilepath()).length());
        assertEquals(2, ImageUtil.IMAGE_CAPTURE_LIST.size());
        assertTrue(ImageUtil.IMAGE_CAPTURE_LIST.get(1).isPhoto());
        assertEquals(2, ImageUtil.getScannedFile(false, scan).length());
        // The label shows the two photos against a limit of 20.
        assertEquals("2 of 20 photos", ((TextView) scan.findViewById(R.id.txtCapturedImageCount)).getText().toString());

        scan.findViewById(R.id.btnDone).performClick();
        Intent list = shadowOf(scan).getNextStartedActivity();
        assertEquals(CapturedImageListActivity.class.getName(), list.getComponent().getClassName());
        // The images extra is a JSON object that wraps an images array with one entry per photo.
        assertEquals(2, new JSONObject(list.getStringExtra("images")).getJSONArray("images").length());
    }

    @Test
    public void aScannedDocumentBecomesAPdfThatOpens() throws Exception {
        DocumentScanActivity scan = Robolectric.buildActivity(DocumentScanActivity.class).setup().get();
        // The crop button starts the camera capture that takePicture answers.
        scan.findViewById(R.id.crop).performClick();
        takePicture(scan);
        // Proceed must turn the captured page into a PDF that appears among the scanned PDFs read
        // below.
        scan.findViewById(R.id.proceed).performClick();

        String pdfPath = ImageUtil.getScannedFile(true, scan).getJSONObject(0).getString("pdf_path");
        // ISO-8859-1 maps each byte to one char, so the binary file decodes without error and its
        // %PDF header can be matched.
        assertTrue(new String(Files.readAllBytes(new File(pdfPath).toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        // The saved pdf_data string must mention unnamed, since no name was entered before
        // proceeding.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(scan).getString("pdf_data", "").contains("unnamed"));
        RecyclerView list = scan.findViewById(R.id.pdfList);
        // Measure and layout are needed again so the first PDF row gets a view holder that can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdfPath, open.getStringExtra("path"));

        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, open).setup().get();
        // The viewer's pdf_view holds one container whose children are page images, and a single
        // scan should give one page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.pdf_view)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
        // the page is the paper, about 121 of the photo's 200 pixels wide
        assertEquals(121, ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap().getWidth(), 8);
        viewer.findViewById(R.id.btnShare).performClick();
        // The share click starts a chooser, and the real send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the shared URI through the content resolver must give exactly the PDF's byte
        // count; a stale FileProvider cache would break this.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertEquals(new File(pdfPath).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void aCancelledRescanKeepsTheLastPicture() throws Exception {
        DocumentScanActivity scan = Robolectric.buildActivity(DocumentScanActivity.class).setup().get();
        scan.findViewById(R.id.crop).performClick();
        takePicture(scan);
        // A second capture is started and then cancelled.
        scan.findViewById(R.id.crop).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Proceed must stay visible after the cancel, and proceeding still yields exactly one PDF,
        // made from the first picture.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.proceed).getVisibility());
        scan.findViewById(R.id.proceed).performClick();
        assertEquals(1, ImageUtil.getScannedFile(true, scan).length());
    }

    @Test
    public void cornersAreFoundInOrderAndTheCropIsUpright() {
        // initDebug loads the OpenCV native library that the corner search and crop need.
        assertTrue(OpenCVLoader.initDebug());
        Bitmap picture = page(400, 500);
        Map<Integer, Point> corners = OpenCVUtils.getEdgePoints(picture, null);
        // top-left, top-right, bottom-right, bottom-left, each near the page's own corner
        double[][] expected = {{80, 75}, {320, 100}, {300, 425}, {100, 400}};
        for (int i = 0; i < 4; i++) {
            // Each coordinate may be off by up to 8 pixels to allow for edge detection on a drawn
            // outline.
            assertEquals(expected[i][0], corners.get(i).x, 8);
            assertEquals(expected[i][1], corners.get(i).y, 8);
        }
        // the points are in a view half the picture's size
        for (Point p : corners.values()) {
            // Halving maps the points into a 200 by 250 view, the size passed to the crop next.
            p.x /= 2;
            p.y /= 2;
        }
        Bitmap cropped = OpenCVUtils.cropReceiptByFourPoints(picture, corners, 200, 250);
        // The expected size matches the longer opposite edges. The top edge, from (80, 75) to
        // (320, 100), is about 241 long against 202 for the bottom edge. The left and right edges
        // are both about 326.
        assertEquals(241, cropped.getWidth(), 8);
        assertEquals(326, cropped.getHeight(), 8);
        // Samples every tenth pixel, staying 10 pixels inside each border, and counts those whose
        // red channel is above 200: paper, not the background of 30.
        int light = 0;
        for (int x = 10; x < cropped.getWidth() - 10; x += 10) {
            for (int y = 10; y < cropped.getHeight() - 10; y += 10) {
                if (Color.red(cropped.getPixel(x, y)) > 200) light++;
            }
        }
        // x takes the values 10, 20 and so on below width minus 10, which is (width-21)/10+1
        // values. For 241 by 326 that is 23 times 31, or 713 samples.
        int samples = ((cropped.getWidth() - 21) / 10 + 1) * ((cropped.getHeight() - 21) / 10 + 1);
        // More than 95% light samples means the crop is almost all paper.
        assertTrue(light > samples * 0.95);
    }

    @Test
    public void aReceiptIsCroppedAndReturned() throws Exception {
        File receipt = temp.newFile("receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            // PNG keeps the drawn pixels exact for the receipt screen.
            page(300, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropReceiptActivity crop = Robolectric.buildActivity(CropReceiptActivity.class,
                new Intent().putExtra(ImageCropActivity.KEY_RECEIPT_PATH, Uri.fromFile(receipt))).setup().get();
        // Idling the main looper runs any work the activity posted to the main thread, first after
        // setup and again after the scan click.
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.scanButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result intent carries the saved crop's file path in the path extra.
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("path"));
        // Being taller than wide and light at the centre shows the upright paper was kept.
        assertTrue(cropped.getHeight() > cropped.getWidth());
        assertTrue(Color.red(cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)) > 200);
    }
}
