/*
 * Shows nine languages in a vertical RecyclerView managed by LanguageRecyclerViewAdapter, each
 * language paired with a two-letter code; back and home buttons leave the screen.
 */
package com.norvonia.clickfree;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.adapter.LanguageRecyclerViewAdapter;
import com.norvonia.clickfree.language.LanguageModel;
import com.norvonia.clickfree.util.Util;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {
    ImageView btnBack;
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_activty);

        btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recyclerView);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the shared home flag before finishing lets screens that check
                // Util.isHome in onResume, such as PictureModeActivity, close as well, so the back
                // stack unwinds toward home.
                Util.isHome=true;
                finish();
            }
        });

        // Display names come from string resources and follow the current locale, while the second
        // argument is a fixed code such as "fr" for French; the order added here is the order
        // shown.
        ArrayList<LanguageModel> languageModels=new ArrayList<LanguageModel>();
        languageModels.add(new LanguageModel(getResources().getString(R.string.english),"en"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.french),"fr"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.german),"de"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.spanish),"es"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.italian),"it"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.dutch),"nl"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.russian),"ru"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.japanese),"ja"));
        languageModels.add(new LanguageModel(getResources().getString(R.string.portuguese),"pt"));
        // The complete list is handed to the adapter once; no rows are added afterwards.
        LanguageRecyclerViewAdapter recyclerViewAdapter=new LanguageRecyclerViewAdapter(languageModels,LanguageActivity.this);

        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(LanguageActivity.this));
        recyclerView.setAdapter(recyclerViewAdapter);


    }
}
