package com.norvonia.clickfree;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.databinding.ActivityMainBinding;
import com.norvonia.clickfree.memory.MemoryMainActivity;

import java.util.Locale;

/**
 * The main screen: the drawer with the app's settings and the tiles that open its parts.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;

    /** Applies the language code (such as "fr") to the app's resources. */
    public static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.storage.setOnClickListener(v -> startActivity(new Intent(this, MemoryMainActivity.class)));
    }
}
