package com.norvonia.clickfree;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.norvonia.clickfree.databinding.ActivityMainBinding;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.memory.HelpMemoryActivity;
import com.norvonia.clickfree.memory.MemoryMainActivity;
import com.norvonia.clickfree.util.Util;

import java.util.Locale;

/**
 * The main screen: the drawer with the app's settings and the tiles that open its parts. It
 * follows the USB drive, so the screens it opens find the drive ready.
 */
public class MainActivity extends BaseActivity {
    private static final int REQUEST_LANGUAGE = 1234;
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
        binding.actionbarTitle.setOnClickListener(v -> binding.drawerLayout.toggleDrawer());
        open(binding.txtBackup, BackUpActivity.class);
        open(binding.formatDevice, FormatActivity.class);
        open(binding.txtAbout, AboutActivity.class);
        open(binding.getHelp, HelpMemoryActivity.class);
        open(binding.storage, MemoryMainActivity.class);
        open(binding.scanPicture, PictureModeActivity.class);
        open(binding.photosvideos, PhotosVideosActivity.class);
        binding.txtLanguage.setOnClickListener(v ->
                startActivityForResult(new Intent(this, LanguageActivity.class), REQUEST_LANGUAGE));
        binding.getExportLog.setOnClickListener(v -> ImageUtil.openIntentForLogs(this));
        binding.checkSupport.setOnClickListener(v -> ImageUtil.openIntentForSupport(this));
    }

    private void open(View entry, Class<?> screen) {
        entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home has brought the user back here.
        Util.isHome = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK) {
            // Restart so the new language shows.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
