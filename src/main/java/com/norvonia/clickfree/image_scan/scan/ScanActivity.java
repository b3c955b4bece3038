package com.norvonia.clickfree.image_scan.scan;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norvonia.clickfree.CapturedImageListActivity;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.databinding.ActivityMainCameraBinding;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.model.StoreImageDocumentModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes photos through the phone's camera app, or imports them from the phone. Each photo joins the captured list and the scanned
 * images; Done opens the captured pictures.
 */
public class ScanActivity extends AppCompatActivity {
    static final int MAX_PHOTOS = 20;
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_IMPORT = 2;
    private ActivityMainCameraBinding binding;
    private final JSONArray captured = new JSONArray();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImageUtil.IMAGE_CAPTURE_LIST.clear();
        binding.customProgressBar.setMax(MAX_PHOTOS);
        showCount();
        binding.btnClose.setOnClickListener(v -> finish());
        binding.takePhotoButton.setOnClickListener(v -> takePhoto());
        binding.btnImport.setOnClickListener(v -> {
            if (captured.length() < MAX_PHOTOS) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMPORT);
            }
        });
        binding.btnDone.setOnClickListener(v -> {
            try {
                startActivity(new Intent(this, CapturedImageListActivity.class)
                        .putExtra("images", new JSONObject().put("images", captured).toString()));
                finish();
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A file of the app's for the camera app to write the next photo into. */
    public static File newPhotoFile(AppCompatActivity activity, String extension) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "SCAN_" + System.currentTimeMillis() + extension);
    }

    /** Asks the camera app for a photo into the given file. */
    public static void capture(AppCompatActivity activity, File file, int requestCode) {
        Uri output = FileProvider.getUriForFile(activity, "com.norvonia.clickfree.provider", file);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode);
    }

    private void takePhoto() {
        if (captured.length() >= MAX_PHOTOS) return;
        photo = newPhotoFile(this, ".jpg");
        capture(this, photo, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMPORT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            photo = newPhotoFile(this, ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
            } catch (IOException e) {
                e.printStackTrace();
                photo.delete();
                return;
            }
        } else if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || !photo.exists()) return;
        StoreImageDocumentModel model = new StoreImageDocumentModel();
        model.setFilepath(photo.getAbsolutePath());
        model.setPhoto(true);
        ImageUtil.IMAGE_CAPTURE_LIST.add(model);
        ImageUtil.saveScannedImage(this, photo.getAbsolutePath(), "", false);
        captured.put(photo.getAbsolutePath());
        binding.ivCapturedImage.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));
        showCount();
    }

    private void showCount() {
        binding.customProgressBar.setProgress(captured.length());
        binding.txtCapturedImageCount.setText(getString(R.string.captured_count, captured.length(), MAX_PHOTOS));
    }
}
