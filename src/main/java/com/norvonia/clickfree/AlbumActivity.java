/*
 * Lists the albums in a two-column grid, using an adapter built from ImageUtil's album list. Back
 * just finishes this screen. Home also sets the shared Util.isHome flag, which onResume checks so
 * that the screen closes itself whenever it comes back while that flag is set. A result with
 * REQUEST_ALBUM rebuilds the adapter from a fresh album list.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.adapter.RecyclerViewAdapter;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.util.Util;

/**
 * The albums kept on the phone; an album opens its pictures.
 */
public class AlbumActivity extends AppCompatActivity {
    private static final int REQUEST_ALBUM = 453;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captured_images);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnHome).setOnClickListener(v -> {
            // The flag outlives this screen. Every screen that checks it in onResume finishes too,
            // until one clears it.
            Util.isHome = true;
            finish();
        });
        load();
    }

    private void load() {
        recyclerView.setAdapter(new RecyclerViewAdapter(ImageUtil.getAlbumList(this), this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.isHome) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying this request code, whatever its result code, reloads the list.
        if (requestCode == REQUEST_ALBUM) load();
    }
}
