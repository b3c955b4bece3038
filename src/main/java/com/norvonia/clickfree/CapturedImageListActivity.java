/*
 * Shows a three-column grid of images read from the "images" array inside the intent's "images"
 * JSON string, and returns one image to the caller on Back. A result for request code 124 either
 * replaces the grid with a single edited image, kept in editedImage, or closes the screen when the
 * editor reports a deletion. Back returns the edited image if one exists, otherwise the first
 * original entry.
 */
package com.norvonia.clickfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.adapter.RecyclerViewCapturedImageAdapter;
import com.norvonia.clickfree.util.Util;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CapturedImageListActivity extends AppCompatActivity {
    /**
     * Starts empty, so a missing or malformed extra still leaves a usable empty array for the
     * adapter and for onBackPressed.
     */
    JSONArray jsonArray = new JSONArray();
    RecyclerViewCapturedImageAdapter adapter;
    public HashMap<String, String> imageList = new HashMap<>();
    private ArrayList<JsonObject> recyclerDataArrayList;
    private RecyclerView recyclerView;
    ImageView btnBack;
    /**
     * An empty string means no edited result has arrived yet; onBackPressed checks this to choose
     * what to return.
     */
    String editedImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captured_images);
        btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recyclerView);
        ImageView btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.isHome = true;
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String imagesJson = getIntent().getExtras().getString("images");
        JSONObject jsonObject = new JSONObject();
        // Each parse step has its own catch: if the JSON is invalid, jsonObject stays empty,
        // getJSONArray then throws, and jsonArray keeps its empty initial value.
        try {
            jsonObject = new JSONObject(imagesJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonArray = jsonObject.getJSONArray("images");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new RecyclerViewCapturedImageAdapter(jsonArray, this, false, "Empty");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // With no edited image, the first original entry is returned; on an empty array
        // getString(0) throws, the catch skips setResult, and the activity still finishes.
        if(editedImage.equalsIgnoreCase("")){
            try {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", jsonArray.getString(0));
                setResult(Activity.RESULT_OK, resultIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", editedImage);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 124 && resultCode == RESULT_OK) {
            try {
                editedImage = data.getStringExtra("images");
                // This local array shadows the field, so the field keeps the original list while
                // the grid shows only the edited image.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(editedImage);
                adapter.refreshView(jsonArray,false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (requestCode == 124 && resultCode == ImageEditorActivity.RESULT_DELETED) {
            finish();
        }
    }
}
