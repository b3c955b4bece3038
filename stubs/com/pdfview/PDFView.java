/*
 * Stand-in for the pdfview-android library (com.pdfview.PDFView), which no registry serves: shows
 * the pages of a PDF file one under the other in a scrolling column. A PDF renderer is not
 * rebuilt here (the platform's PdfRenderer is native code that does not run under Robolectric):
 * this shows each page image stored as a JPEG (/DCTDecode) stream, which is how the app writes
 * its scanned documents. Only the members this app calls.
 */
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {
    private static final Pattern JPEG_STREAM =
            Pattern.compile("<<[^>]*/DCTDecode[^>]*/Length (\\d+)[^>]*>>\\s*stream\r?\n");
    private final LinearLayout pages;
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** Shows each page image of the file. */
    public void show() {
        pages.removeAllViews();
        byte[] pdf;
        try {
            pdf = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
        // ISO-8859-1 maps each byte to one char, so match offsets are byte offsets.
        Matcher stream = JPEG_STREAM.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        while (stream.find()) {
            Bitmap page = BitmapFactory.decodeByteArray(pdf, stream.end(), Integer.parseInt(stream.group(1)));
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(page);
            pages.addView(image);
        }
    }
}
