/*
 * Lets the user pick one of eighteen preview variants of a single image and hands the picked one
 * back to the caller. onCreate reads a file path from the "images" extra, shows the full image
 * through Glide, decodes the same path into a bitmap and shrinks it to a thumbnail. loadFilter
 * then builds the variants on a worker thread into filterList and fills the eighteen tiles.
 * onClick records the tapped variant in selectedBitmap and previews it, and onBackPressed saves
 * that bitmap as a JPEG and returns its path. A shared static flag, Util.isHome, makes the screen
 * close itself on resume.
 */
package com.norvonia.clickfree;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvonia.clickfree.util.ImageFilter;
import com.norvonia.clickfree.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageFilterActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView btnBack;
    /**
     * Path taken from the "images" extra. It stays empty when the activity starts without extras,
     * and is later overwritten with the saved file's path.
     */
    String imageUrl = "";
    Bitmap original_bitmap;
    /**
     * Tiles ivFilter1 through ivFilter18 show filterList entries 0 through 17 in that order;
     * ivImage is the large preview.
     */
    ImageView ivFilter1, ivFilter2, ivFilter3, ivFilter4, ivFilter5, ivFilter6, ivFilter7, ivFilter8, ivFilter9,
            ivFilter10, ivFilter11, ivFilter12, ivFilter13, ivFilter14, ivFilter15, ivFilter16, ivFilter17, ivFilter18,
            ivImage;
    LinearLayout llScan;
    ProgressDialog proDialog;
    /**
     * bitmapForThumbnails is the downscaled source that every variant is computed from.
     * selectedBitmap is the tile bitmap last tapped and stays null until a tile is tapped. It is
     * what gets saved, so the saved image has the thumbnail's size, not the original's.
     */
    Bitmap bitmapForThumbnails, selectedBitmap;
    /**
     * Filled once by the worker thread in loadFilter, in the fixed order that the tile indices
     * rely on; it stays empty until that thread finishes.
     */
    ArrayList<Bitmap> filterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        btnBack = findViewById(R.id.btnBack);
        ivImage = findViewById(R.id.ivImage);
        ivFilter1 = findViewById(R.id.ivFilter1);
        ivFilter2 = findViewById(R.id.ivFilter2);
        ivFilter3 = findViewById(R.id.ivFilter3);
        ivFilter4 = findViewById(R.id.ivFilter4);
        ivFilter5 = findViewById(R.id.ivFilter5);
        ivFilter6 = findViewById(R.id.ivFilter6);
        ivFilter7 = findViewById(R.id.ivFilter7);
        ivFilter8 = findViewById(R.id.ivFilter8);
        ivFilter9 = findViewById(R.id.ivFilter9);
        ivFilter10 = findViewById(R.id.ivFilter10);
        ivFilter11 = findViewById(R.id.ivFilter11);
        ivFilter12 = findViewById(R.id.ivFilter12);
        ivFilter13 = findViewById(R.id.ivFilter13);
        ivFilter14 = findViewById(R.id.ivFilter14);
        ivFilter15 = findViewById(R.id.ivFilter15);
        ivFilter16 = findViewById(R.id.ivFilter16);
        ivFilter17 = findViewById(R.id.ivFilter17);
        ivFilter18 = findViewById(R.id.ivFilter18);
        // All eighteen tiles share this activity as their listener, and onClick tells them apart
        // by object identity.
        ivFilter18.setOnClickListener(this);
        ivFilter17.setOnClickListener(this);
        ivFilter16.setOnClickListener(this);
        ivFilter15.setOnClickListener(this);
        ivFilter14.setOnClickListener(this);
        ivFilter13.setOnClickListener(this);
        ivFilter12.setOnClickListener(this);
        ivFilter11.setOnClickListener(this);
        ivFilter1.setOnClickListener(this);
        ivFilter2.setOnClickListener(this);
        ivFilter3.setOnClickListener(this);
        ivFilter4.setOnClickListener(this);
        ivFilter5.setOnClickListener(this);
        ivFilter6.setOnClickListener(this);
        ivFilter7.setOnClickListener(this);
        ivFilter8.setOnClickListener(this);
        ivFilter9.setOnClickListener(this);
        ivFilter10.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("images", "");

            try {
                // Glide shows the full image in the preview independently of the bitmap decoded
                // below; a load failure is only printed.
                Glide.with(ImageFilterActivity.this).load(imageUrl).into(ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finishing so that the shared flag also closes screens that check it
                // in onResume, as this one does.
                Util.isHome = true;
                finish();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the full-size file on the main thread. getResizedBitmap needs a non-null result,
        // so imageUrl must name a decodable image file.
        original_bitmap = BitmapFactory.decodeFile(imageUrl);
        // Scaled so the longer side is 400 pixels before any filter runs, which keeps all eighteen
        // filter passes working on a small image.
        bitmapForThumbnails = getResizedBitmap(original_bitmap, 400);
        loadFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here after a home tap sets the flag closes this screen too.
        if (Util.isHome)
            finish();
    }

    /**
     * Scales to fit maxSize on the longer side while keeping the aspect ratio. Example: 1200x800
     * gives ratio 1.5, so width becomes 400 and height becomes 400/1.5 = 266 after truncation. For
     * 800x1200 the ratio is about 0.667, so height is 400 and width is 266. A square image takes
     * the else branch and becomes 400x400. Images smaller than maxSize are enlarged, and image
     * must not be null.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void loadFilter() {
        // The dialog is shown on the UI thread before the worker starts. It is dismissed only in
        // the UI runnable posted after all variants exist.
        proDialog = ProgressDialog.show(ImageFilterActivity.this, "Please wait..", "Filters loading..");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each filter takes bitmapForThumbnails as its input, so the variants do not
                // depend on each other or on the order they are computed in.
                Bitmap reflectionBmp = ImageFilter.getRefelection(bitmapForThumbnails);
                Bitmap embossBmp = ImageFilter.doEmboss(bitmapForThumbnails);
                Bitmap grayBmp = ImageFilter.grayScaleImage(bitmapForThumbnails);
                Bitmap gammaBmp = ImageFilter.setGamma(bitmapForThumbnails, 0.8, 0.8, 0.8);
                Bitmap sepiaBmp = ImageFilter.applySepiaToningEffect(bitmapForThumbnails, 50, 2.2, 0.0, 2.2);
                Bitmap depthBmp = ImageFilter.reduceColorDepth(bitmapForThumbnails, 16);
                Bitmap colorContrastBmp = ImageFilter.takeColorContrast(bitmapForThumbnails, 100.0);
                Bitmap contrastBmp = ImageFilter.takeContrast(bitmapForThumbnails, 100.0);
                Bitmap boostColorBmp = ImageFilter.boostColor(bitmapForThumbnails, 1, 90.0F);
                Bitmap SetBrightnessBmp = ImageFilter.SetBrightness(bitmapForThumbnails, -80);
                Bitmap applyHueFilterBmp = ImageFilter.applyHueFilterEffect(bitmapForThumbnails, 3);
                Bitmap sharpenBmp = ImageFilter.sharpenImage(bitmapForThumbnails, 12.0);
                Bitmap doMeanRemovalBmp = ImageFilter.doMeanRemoval(bitmapForThumbnails);
                Bitmap applySmoothEffect = ImageFilter.applySmoothEffect(bitmapForThumbnails, 5.0);
                Bitmap applySaturationFilter = ImageFilter.applySaturationFilter(bitmapForThumbnails, 1);
                Bitmap applyTintEffect = ImageFilter.applyTintEffect(bitmapForThumbnails, 80);
                Bitmap applySnowFallingEffect = ImageFilter.applySnowFallingEffect(bitmapForThumbnails);

                // Index 0 is the unfiltered thumbnail, so tile 1 shows the plain image. The next
                // seventeen adds fix indices 1 to 17 for the filter results.
                filterList.add(bitmapForThumbnails);
                filterList.add(reflectionBmp);
                filterList.add(embossBmp);
                filterList.add(grayBmp);
                filterList.add(gammaBmp);
                filterList.add(sepiaBmp);
                filterList.add(depthBmp);
                filterList.add(colorContrastBmp);
                filterList.add(contrastBmp);
                filterList.add(boostColorBmp);
                filterList.add(SetBrightnessBmp);
                filterList.add(applyHueFilterBmp);
                filterList.add(sharpenBmp);
                filterList.add(doMeanRemovalBmp);
                filterList.add(applySmoothEffect);
                filterList.add(applySaturationFilter);
                filterList.add(applyTintEffect);
                filterList.add(applySnowFallingEffect);

                // Views may only be touched on the UI thread, so the tiles are set from a runnable
                // that is posted only after the list is complete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        proDialog.dismiss();
                        ivFilter1.setImageBitmap(filterList.get(0));
                        ivFilter2.setImageBitmap(filterList.get(1));
                        ivFilter3.setImageBitmap(filterList.get(2));
                        ivFilter4.setImageBitmap(filterList.get(3));
                        ivFilter5.setImageBitmap(filterList.get(4));
                        ivFilter6.setImageBitmap(filterList.get(5));
                        ivFilter7.setImageBitmap(filterList.get(6));
                        ivFilter8.setImageBitmap(filterList.get(7));
                        ivFilter9.setImageBitmap(filterList.get(8));
                        ivFilter10.setImageBitmap(filterList.get(9));
                        ivFilter11.setImageBitmap(filterList.get(10));
                        ivFilter12.setImageBitmap(filterList.get(11));
                        ivFilter13.setImageBitmap(filterList.get(12));
                        ivFilter14.setImageBitmap(filterList.get(13));
                        ivFilter15.setImageBitmap(filterList.get(14));
                        ivFilter16.setImageBitmap(filterList.get(15));
                        ivFilter17.setImageBitmap(filterList.get(16));
                        ivFilter18.setImageBitmap(filterList.get(17));
                    }
                });
            }
        }).start();

    }

    /**
     * When a tile has been chosen, saves it and returns result code 100 with the saved path in the
     * "imageurl" extra. If saveBitMap returns null, the getAbsolutePath call throws and the catch
     * prints the error. The activity then finishes with no result set, the same as when nothing
     * was chosen.
     */
    @Override
    public void onBackPressed() {
        if (selectedBitmap != null) {
            try {
                imageUrl = saveBitMap(ImageFilterActivity.this, selectedBitmap).getAbsolutePath();
                Intent intent = new Intent();
                intent.putExtra("imageurl", imageUrl);
                setResult(100, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();

        } else {
            finish();
        }
    }

    /**
     * Writes into Pictures/ClickFree under a millisecond-timestamp name, then asks the media
     * scanner to index the file. Returns null when the directory cannot be created or the write
     * fails.
     */
    public File saveBitMap(Context context, Bitmap Final_bitmap) {
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "ClickFree");

        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if (!isDirectoryCreated) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        // Names the file by the current time in milliseconds. Two saves within the same
        // millisecond get the same name; createNewFile then returns false and the stream
        // overwrites the existing file.
        String filename = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(filename);
        try {
            pictureFile.createNewFile();
            // try-with-resources closes the stream even when compress or flush throws, and the
            // IOException then reaches the outer catch.
            try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                // Quality 100 is the highest JPEG setting.
                Final_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }
        // Runs only after the stream is closed, so the scanner sees the complete image.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    private void scanGallery(Context cntx, String path) {
        try {
            // The scan runs asynchronously, and the empty completion listener means nothing waits
            // for or reacts to its result.
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    @Override
    public void onClick(View view) {

        // Each branch stores the tile's list entry both as the selection to save and as the
        // preview; tile n maps to index n-1.
        if (view == ivFilter1) {
            selectedBitmap = filterList.get(0);
            ivImage.setImageBitmap(filterList.get(0));

        } else if (view == ivFilter2) {
            selectedBitmap = filterList.get(1);
            ivImage.setImageBitmap(filterList.get(1));

        } else if (view == ivFilter3) {
            selectedBitmap = filterList.get(2);
            ivImage.setImageBitmap(filterList.get(2));

        } else if (view == ivFilter4) {
            selectedBitmap = filterList.get(3);
            ivImage.setImageBitmap(filterList.get(3));

        } else if (view == ivFilter5) {
            selectedBitmap = filterList.get(4);
            ivImage.setImageBitmap(filterList.get(4));

        } else if (view == ivFilter6) {
            selectedBitmap = filterList.get(5);
            ivImage.setImageBitmap(filterList.get(5));

        } else if (view == ivFilter7) {
            selectedBitmap = filterList.get(6);
            ivImage.setImageBitmap(filterList.get(6));

        } else if (view == ivFilter8) {
            selectedBitmap = filterList.get(7);
            ivImage.setImageBitmap(filterList.get(7));

        } else if (view == ivFilter9) {
            selectedBitmap = filterList.get(8);
            ivImage.setImageBitmap(filterList.get(8));

        } else if (view == ivFilter10) {
            selectedBitmap = filterList.get(9);
            ivImage.setImageBitmap(filterList.get(9));

        } else if (view == ivFilter11) {
            selectedBitmap = filterList.get(10);
            ivImage.setImageBitmap(filterList.get(10));

        } else if (view == ivFilter12) {
            selectedBitmap = filterList.get(11);
            ivImage.setImageBitmap(filterList.get(11));

        } else if (view == ivFilter13) {
            selectedBitmap = filterList.get(12);
            ivImage.setImageBitmap(filterList.get(12));

        } else if (view == ivFilter14) {
            selectedBitmap = filterList.get(13);
            ivImage.setImageBitmap(filterList.get(13));

        } else if (view == ivFilter15) {
            selectedBitmap = filterList.get(14);
            ivImage.setImageBitmap(filterList.get(14));

        } else if (view == ivFilter16) {
            selectedBitmap = filterList.get(15);
            ivImage.setImageBitmap(filterList.get(15));

        } else if (view == ivFilter17) {
            selectedBitmap = filterList.get(16);
            ivImage.setImageBitmap(filterList.get(16));

        } else if (view == ivFilter18) {
            selectedBitmap = filterList.get(17);
            ivImage.setImageBitmap(filterList.get(17));

        }

        // Set after any click routed here, including one that matched no tile.
        ImageEditorActivity.isImageEdited = true;
    }

}
