package com.norvonia.clickfree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.databinding.ActivityMainBinding;

/**
 * The main screen: the drawer with the app's settings and the tiles that open its parts.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
