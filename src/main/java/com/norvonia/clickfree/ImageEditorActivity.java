/*
 * Shows one picture and lets the user replace it with rotated, filtered, drawn-on or cropped
 * versions. Every step ends in show, which moves `path` to the new file, so each later edit,
 * delete or Back works on the latest version. Rotation runs here; filter, draw and crop run in
 * other screens, whose returned paths arrive in onActivityResult. Home sets the shared Util.isHome
 * flag, and onResume finishes this screen whenever the flag is still set.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.databinding.ActivityImageEditorBinding;
import com.norvonia.clickfree.draw.DrawViewActivity;
import com.norvonia.clickfree.image_crop.AppUtils;
import com.norvonia.clickfree.image_crop.ImageCropActivity;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_crop.cropreceipt.CropReceiptActivity;
import com.norvonia.clickfree.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * Edits one picture: rotate, filter, draw and crop, each replacing the shown picture. Back
 * returns the edited picture's path; delete removes the picture and ends with result code 234.
 */
public class ImageEditorActivity extends AppCompatActivity {
    /** Set when an editor has changed the picture; its callers read and clear it. */
    public static boolean isImageEdited;
    /**
     * Callers compare the returned result code against this to learn the picture is gone.
     */
    public static final int RESULT_DELETED = 234;
    private static final int REQUEST_FILTER = 1;
    private static final int REQUEST_DRAW = 2;
    private static final int REQUEST_CROP = 3;
    private ActivityImageEditorBinding binding;
    /**
     * The file currently shown, replaced by each show; all actions read it at the moment they run.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        show(getIntent().getStringExtra("images"));
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnHome.setOnClickListener(v -> {
            Util.isHome = true;
            finish();
        });
        binding.ivRotate.setOnClickListener(v -> {
            try {
                // Decodes the current file, turns it by 90 degrees and shows the newly saved file,
                // so four taps bring the original orientation back. If saving throws, show is
                // never reached and path stays on the previous picture.
                show(AppUtils.Companion.saveBitmapToFile(ImageUtil.rotate(BitmapFactory.decodeFile(path), 90)));
            } catch (IOException e) {
                Toast.makeText(this, R.string.picture_not_saved, Toast.LENGTH_LONG).show();
            }
        });
        binding.ivFilter.setOnClickListener(v -> edit(ImageFilterActivity.class, REQUEST_FILTER));
        binding.ivDraw.setOnClickListener(v -> edit(DrawViewActivity.class, REQUEST_DRAW));
        // Crop receives the file as a Uri under KEY_RECEIPT_PATH, while filter and draw get the
        // plain path under "images".
        binding.ivCrop.setOnClickListener(v -> startActivityForResult(new Intent(this, CropReceiptActivity.class)
                .putExtra(ImageCropActivity.KEY_RECEIPT_PATH, Uri.fromFile(new File(path))), REQUEST_CROP));
        binding.ivDelete.setOnClickListener(v -> delete());
    }

    /** Removes the picture's file and its entries in the scanned files, the albums and the capture list. */
    private void delete() {
        new File(path).delete();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String scannedFiles = sp.getString("ScannedFiles", "");
            // An empty stored string starts a fresh object instead of failing to parse, and any
            // other keys of a stored object are kept.
            JSONObject scanned = scannedFiles.isEmpty() ? new JSONObject() : new JSONObject(scannedFiles);
            // The scanned list comes from ImageUtil.getScannedFile and is written back minus the
            // entries for this path.
            scanned.put("scannedImages", without(ImageUtil.getScannedFile(false, this)));
            JSONArray albums = ImageUtil.getAlbumList(this);
            for (int i = 0; i < albums.length(); i++) {
                albums.getJSONObject(i).put("images", without(albums.getJSONObject(i).getJSONArray("images")));
            }
            // Both keys go out in one synchronous commit, so a caller that reads the preferences
            // after RESULT_DELETED sees the updated lists.
            sp.edit().putString("ScannedFiles", scanned.toString()).putString("image_albums", albums.toString()).commit();
        } catch (JSONException e) {
            // On a JSON error neither key is written, yet the steps below still run and the result
            // is still RESULT_DELETED.
            e.printStackTrace();
        }
        // The in-memory capture list is filtered too, by the same exact path comparison.
        ImageUtil.IMAGE_CAPTURE_LIST.removeIf(capture -> path.equals(capture.getFilepath()));
        setResult(RESULT_DELETED);
        finish();
    }

    /**
     * Copies every element except objects whose image_path equals path; non-object elements are
     * kept as they are. Example: path "b" turns [{image_path:"a"},{image_path:"b"}] into
     * [{image_path:"a"}].
     */
    private JSONArray without(JSONArray images) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            if (image == null || !path.equals(image.optString("image_path"))) kept.put(images.opt(i));
        }
        return kept;
    }

    private void show(String imagePath) {
        path = imagePath;
        // decodeFile gives null for a file it cannot read, and the view then shows nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        binding.ivImage.setImageBitmap(bitmap);
    }

    private void edit(Class<?> editor, int requestCode) {
        startActivityForResult(new Intent(this, editor).putExtra("images", path), requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an editor after Home was pressed closes this screen as well.
        if (Util.isHome) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data there is no new path, so the current picture stays.
        if (data == null) return;
        // && binds tighter than ||: either the filter screen answered 100 or the draw screen
        // answered RESULT_OK; both return the new path under "imageurl".
        if (requestCode == REQUEST_FILTER && resultCode == 100 || requestCode == REQUEST_DRAW && resultCode == RESULT_OK) {
            show(data.getStringExtra("imageurl"));
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            // Crop returns its path under "path" instead.
            show(data.getStringExtra("path"));
        }
    }

    @Override
    public void onBackPressed() {
        // The two callers read the path under different keys.
        setResult(RESULT_OK, new Intent().putExtra("images", path).putExtra("imageurl", path));
        // The result is set before finish so it is delivered to the caller.
        finish();
    }
}
