package com.norvonia.clickfree.memory;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.BaseActivity;
import com.norvonia.clickfree.MainActivityPresenter;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.databinding.ActivityMainTabBinding;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.memory.fragment.SettingsTabFragment;
import com.norvonia.clickfree.memory.fragment.UsbTabFragment;
import com.norvonia.clickfree.usb.UsbOtgManager;
import com.norvonia.clickfree.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.UsbFile;

/**
 * The drive browser: the USB tab (the drive's files by category) and the Settings tab, switched
 * by the bottom bar, while a drive is attached.
 */
public class MemoryMainActivity extends BaseActivity {
    /** The running instance, read by the drive's file list. */
    public static MemoryMainActivity activity;
    public static UsbOtgManager usbOtgManager = UsbOtgManager.getInstance();
    public FileSystem currentFs;
    private ActivityMainTabBinding binding;

    /** The drive's root listing; empty without a drive. Called on worker threads. */
    public static List<UsbFile> getDataLoad() {
        if (!usbOtgManager.isConnected()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(Arrays.asList(usbOtgManager.getCurrentFs().getRootDirectory().listFiles()));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityMainTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bottomBar.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        binding.btnGetHelpDrive.setOnClickListener(v -> startActivityForResult(new Intent(this, HelpMemoryActivity.class), 200));
        showDrive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.isHome) finish();
    }

    private void showTab(int itemId) {
        Fragment tab = itemId == R.id.tab_settings
                ? SettingsTabFragment.newInstance("", "") : UsbTabFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().replace(R.id.llmainfragment, tab).commit();
    }

    private void showDrive(boolean attached) {
        binding.llMain.setVisibility(attached ? View.VISIBLE : View.GONE);
        binding.bottomBar.setVisibility(attached ? View.VISIBLE : View.GONE);
        binding.rlNoUSBConnect.setVisibility(attached ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupDevice() {
        currentFs = usbOtgManager.getCurrentFs();
        showDrive(true);
        showTab(binding.bottomBar.getSelectedItemId());
    }

    @Override
    public void onDeviceDetached(UsbDevice usbDevice) {
        currentFs = null;
        showDrive(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reset chosen in the advanced options comes back through the help screen.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("isReset", false)
                && MemoryActivityPresenter.verifyConnection()) {
            new MainActivityPresenter().onFormatButtonClicked();
            ImageUtil.formatAllData(this);
        }
    }

    @Override
    protected void onMessageReceived(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPopupReceived(String title, String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        showTab(binding.bottomBar.getSelectedItemId());
    }

    @Override
    protected void onDestroy() {
        if (activity == this) activity = null;
        super.onDestroy();
    }
}
