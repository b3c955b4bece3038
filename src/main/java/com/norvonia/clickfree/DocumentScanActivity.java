/*
 * Lists the saved PDFs, captures a page photo through ScanActivity, and shows it with the paper
 * corners found by OpenCV. On proceed it writes the photo as a one-page PDF. The photo, its
 * corners and the proceed button persist between onActivityResult and savePdf. savePdf relies on a
 * successful capture having set photo. writePdf assembles the PDF by hand: five numbered objects,
 * an xref table of their byte offsets, and a trailer.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.adapter.RecyclerPDFViewAdapter;
import com.norvonia.clickfree.databinding.ActivityCropScanBinding;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_crop.opencv.OpenCVUtils;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;

import org.json.JSONArray;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Point;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The scanned documents: lists their PDFs, and scans a new one from a photo of the page, saved as
 * a one-page PDF.
 */
public class DocumentScanActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private ActivityCropScanBinding binding;
    private RecyclerView pdfList;
    /**
     * pending is the file for the capture in progress, and photo is the last one that succeeded. A
     * failed or cancelled capture leaves photo unchanged.
     */
    private File photo, pending;
    /**
     * The corners stay null when OpenCV could not be loaded, and savePdf then writes the whole
     * picture.
     */
    private Map<Integer, Point> corners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfList = findViewById(R.id.pdfList);
        pdfList.setLayoutManager(new LinearLayoutManager(this));
        binding.crop.setOnClickListener(v -> {
            pending = ScanActivity.newPhotoFile(this, ".jpg");
            ScanActivity.capture(this, pending, REQUEST_CAPTURE);
        });
        binding.proceed.setOnClickListener(v -> savePdf());
        showList();
    }

    private void showList() {
        pdfList.setAdapter(new RecyclerPDFViewAdapter(ImageUtil.getScannedFile(true, this), this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the last picture, its corners and the save button as they were.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || !pending.exists()) return;
        photo = pending;
        corners = null;
        Bitmap picture = BitmapFactory.decodeFile(photo.getAbsolutePath());
        binding.paper.setImageBitmap(picture);
        // Corner detection runs only when OpenCV's native library loads, so the paper outline is
        // shown only in that case.
        if (OpenCVLoader.initDebug()) {
            corners = OpenCVUtils.getEdgePoints(picture, null);
            binding.paperRect.setCorners(corners, picture.getWidth(), picture.getHeight());
        }
        binding.proceed.setVisibility(View.VISIBLE);
    }

    private void savePdf() {
        // "scan_1.jpg" becomes "scan_1.pdf" in the same folder.
        File pdf = new File(photo.getParentFile(), photo.getName().replace(".jpg", ".pdf"));
        try {
            Bitmap picture = BitmapFactory.decodeFile(photo.getAbsolutePath());
            // The page is the paper cut out at its corners.
            writePdf(corners == null ? picture : OpenCVUtils.cropReceiptByFourPoints(picture, corners, picture.getWidth(), picture.getHeight()), pdf);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ImageUtil.saveScannedImage(this, "", pdf.getAbsolutePath(), true);
        ImageUtil.setDataPDFSave(this, new JSONArray().put(pdf.getAbsolutePath()), false, "");
        // Hiding the button stops the same photo from being saved again until a new capture shows
        // it.
        binding.proceed.setVisibility(View.GONE);
        showList();
    }

    /** Writes the picture as the one page of a PDF, page size in points equal to its pixels. */
    static void writePdf(Bitmap picture, File file) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The picture is stored as JPEG at quality 90, and those bytes go into the PDF unchanged
        // under the DCTDecode filter.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int w = picture.getWidth(), h = picture.getHeight();
        // The content stream scales the unit image space to the page, so a 1000×1500 picture gives
        // "q 1000 0 0 1500 0 0 cm /Im0 Do Q".
        String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        // The list index plus one is the object number, which is what the fixed references depend
        // on: 1 catalog, 2 pages, 3 page, 4 image, 5 content.
        List<byte[]> objects = new ArrayList<>();
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
        objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>"));
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        image.write(ascii("<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n"));
        jpeg.writeTo(image);
        image.write(ascii("\nendstream"));
        objects.add(image.toByteArray());
        // content.length() equals its byte length because the text is ASCII only.
        objects.add(ascii("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write(ascii("%PDF-1.4\n"));
            // The count includes the free entry 0 in front of the five objects, so the table has
            // six entries.
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.size(); i++) {
                // Each offset is taken before the "N 0 obj" line is written, as a 10-digit entry
                // of exactly 20 bytes.
                xref.append(String.format("%010d 00000 n \n", pdf.size()));
                pdf.write(ascii((i + 1) + " 0 obj\n"));
                pdf.write(objects.get(i));
                pdf.write(ascii("\nendobj\n"));
            }
            // startxref holds the byte offset where the xref keyword begins.
            int start = pdf.size();
            pdf.write(ascii(xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n"));
            pdf.writeTo(out);
        }
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
