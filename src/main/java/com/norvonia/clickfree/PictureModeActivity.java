/*
 * Hub screen for picture mode: tiles and buttons each start a separate activity for image scan,
 * document scan, albums, scanning tips or camera scan. Each resume refreshes the photo, file and
 * album counts shown on the tiles. Only the camera scan entry checks the CAMERA permission first;
 * it requests the permission if missing and shows a toast if it is still denied. The home button
 * sets Util.isHome and finishes, and onResume finishes whenever that flag is set, so coming back
 * here after home was pressed elsewhere closes this screen too.
 */
package com.norvonia.clickfree;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvonia.clickfree.adapter.RecyclerViewAdapter;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;
import com.norvonia.clickfree.util.Util;

public class PictureModeActivity extends AppCompatActivity {

    ImageView btnBack;
    private ImageView btnScanDocument,btnScanPicture,btnAlbum;
    LinearLayout llScan;
    RecyclerViewAdapter adapter;
    TextView txtPhotoCount,txtDocumentCount,txtAlbumCount;
    CardView cdView;
    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult to pick out that result.
     */
    public static int REQUEST_CAMERA_PERMISSION = 123;

    RelativeLayout rlScanPicture,rlScanDocument,rlAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_mode);



        btnBack=findViewById(R.id.btnBack);
        llScan=findViewById(R.id.llScan);
        btnScanPicture=findViewById(R.id.btnScanPicture);
        btnScanDocument=findViewById(R.id.btnScanDocument);
        cdView=findViewById(R.id.cdView);
        btnAlbum=findViewById(R.id.btnAlbum);


        txtPhotoCount=findViewById(R.id.txtPhotoCount);
        txtDocumentCount=findViewById(R.id.txtDocumentCount);
        txtAlbumCount=findViewById(R.id.txtAlbumCount);

        rlScanPicture=findViewById(R.id.rlScanPicture);
        rlScanDocument=findViewById(R.id.rlScanDocument);
        rlAlbum=findViewById(R.id.rlAlbum);

        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.isHome=true;
                finish();
            }
        });

        // Each tile layout and its matching button open the same activity: the picture pair opens
        // ImagesActivity, the document pair DocumentScanActivity and the album pair AlbumActivity;
        // retargeting one means changing both.
        rlScanPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent iNext = new Intent(PictureModeActivity.this, ImagesActivity.class);
                startActivity(iNext);
            }
        });

        rlScanDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iNext = new Intent(PictureModeActivity.this, DocumentScanActivity.class);
                startActivity(iNext);
            }
        });

        rlAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iNext = new Intent(PictureModeActivity.this, AlbumActivity.class);
                startActivity(iNext);

            }
        });
        // The card opens the scanning tips pager.
        cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iNext = new Intent(PictureModeActivity.this, ScanningTipsActivity.class);
                startActivity(iNext);
            }
        });
        btnScanDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iNext = new Intent(PictureModeActivity.this, DocumentScanActivity.class);
                startActivity(iNext);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        btnScanPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent iNext = new Intent(PictureModeActivity.this, ImagesActivity.class);
                startActivity(iNext);
            }
        });

        // When the permission is missing this only asks for it and does not start ScanActivity, so
        // after granting, the user must tap again.
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(PictureModeActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                } else {

                    Intent iNext = new Intent(PictureModeActivity.this, ScanActivity.class);
                    startActivity(iNext);
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iNext = new Intent(PictureModeActivity.this, AlbumActivity.class);
                startActivity(iNext);

            }
        });
    }

    /**
     * Both rationale branches issue the same request, so no explanation is shown before asking;
     * below Android M the compat call is used because Activity.requestPermissions exists only from
     * API 23.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);

            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        } else {
            ActivityCompat.requestPermissions(PictureModeActivity.this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Checks the live permission state instead of grantResults, so a cancelled request with an
     * empty result array still shows the denial toast; a grant shows nothing and starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (ContextCompat.checkSelfPermission(PictureModeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(PictureModeActivity.this, getResources().getString(R.string.denied_camera_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts default to "0" so the labels still read, for example, "0 Photos" if a lookup
        // throws; the catch keeps any counts already set before the failure.
        String countDoc = "0";
        String countPhoto = "0";
        String countAlben = "0";
        try {
            // getScannedFile with true feeds the document count and with false the photo count;
            // each count is the length() of the returned value.
            countDoc = "" + ImageUtil.getScannedFile(true, PictureModeActivity.this).length();
            countPhoto = "" + ImageUtil.getScannedFile(false, PictureModeActivity.this).length();
            countAlben = "" + ImageUtil.getAlbumList(PictureModeActivity.this).length();
        } catch (Exception e) {

        }
        // The suffixes are fixed English text, not string resources, so they stay English whatever
        // language is chosen.
        txtPhotoCount.setText(countPhoto + " Photos");
        txtDocumentCount.setText(countDoc + " Files");
        txtAlbumCount.setText(countAlben + " Albums");
        // Checked after the labels are set; while the home flag is up, this screen finishes at
        // once so the unwinding continues toward home.
        if(Util.isHome)
        {
            finish();
        }
    }
}
