package com.norvonia.clickfree.memory;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.R;

/**
 * Help for the drive browser, with the entry to the advanced options. Their result goes back to
 * the drive browser.
 */
public class HelpMemoryActivity extends AppCompatActivity {
    private static final int REQUEST_ADVANCED_OPTIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_memory);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.txtAdvancedOptions).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AdavancedOptionsMemoryActivity.class), REQUEST_ADVANCED_OPTIONS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADVANCED_OPTIONS && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
