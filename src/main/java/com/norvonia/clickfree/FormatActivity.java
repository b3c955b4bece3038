/*
 * Shows the attached USB drive's label, file system and space, and lets the user erase it after
 * ticking a radio button and confirming in a dialog. onCreate wires the views and listeners, then
 * fills the labels through loadUsbInfo, which reads the current file system from the USB manager.
 * Confirming shows a progress dialog and hands the work to the presenter and
 * ImageUtil.formatAllData. The dialog is closed in onPopupReceived, which also refreshes the
 * labels when the popup title equals the storage-cleared string.
 */
package com.norvonia.clickfree;

import android.app.ProgressDialog;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.usb.UsbOtgManager;
import com.norvonia.clickfree.util.Util;

public class FormatActivity extends BaseActivity {
    private MainActivityPresenter presenter;
    ImageView btnBack;
    TextView txtUSBName, txtUSBStorage, btnFormat;
    RadioButton radioButtonSelect;
    ProgressDialog progressDialog;
    /**
     * Static, so every instance of this screen shares the one manager object fetched when the
     * class is initialised.
     */
    private static UsbOtgManager usbOtgManager = UsbOtgManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.format_activty);

        btnBack = findViewById(R.id.btnBack);
        txtUSBName = findViewById(R.id.txtUSBName);
        txtUSBStorage = findViewById(R.id.txtUSBStorage);
        btnFormat = findViewById(R.id.btnFormat);
        radioButtonSelect = findViewById(R.id.radioButtonSelect);


        ImageView btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the shared Util.isHome flag, then closes only this screen.
                Util.isHome = true;
                finish();
            }
        });
        // Format starts disabled; ticking the radio button enables it, and loadUsbInfo disables it
        // again when no drive is connected.
        btnFormat.setEnabled(false);
        progressDialog = new ProgressDialog(FormatActivity.this);
        progressDialog.setTitle("USB Formatting");
        progressDialog.setMessage("Please wait");

        // Reuses the object handed over from a previous instance of the activity when it is a
        // MainActivityPresenter; otherwise a fresh presenter is created.
        presenter = this.getLastNonConfigurationInstance() instanceof MainActivityPresenter
                ? (MainActivityPresenter) this.getLastNonConfigurationInstance() : null;
        if (presenter == null) presenter = new MainActivityPresenter();

        radioButtonSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Only a check is acted on: it enables Format and restyles it as active with white
                // text on blue.
                if (isChecked) {
                    btnFormat.setEnabled(true);
                    btnFormat.setTextColor(getResources().getColor(R.color.white));
                    btnFormat.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        });


        //format choosen usb
        btnFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FormatActivity.this);
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must
                // choose Yes or No.
                alertDialog.setCancelable(false);
                alertDialog.setMessage(getResources().getString(R.string.format_device))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.button_yes), (dialog, which) -> {
                            dialog.dismiss();
                            // This progress dialog is dismissed only in onPopupReceived, so the
                            // formatting path has to end with a popup or the dialog stays on
                            // screen.
                            progressDialog.show();
                            presenter.onFormatButtonClicked();
                            ImageUtil.formatAllData(FormatActivity.this);
                        })
                        .setNegativeButton(getResources().getString(R.string.button_no), (dialog, which) -> dialog.cancel());
                AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
            }
        });
        loadUsbInfo();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    public void loadUsbInfo() {
        // When no drive is connected both strings stay empty and the labels keep their layout
        // text.
        String details = "";
        String value = "";
        if (usbOtgManager.isConnected()) {
            try {
                String usbKey;
                // Type code 1 is shown as NTFS, 2 as FAT32, anything else as Other.
                if (usbOtgManager.getCurrentFs().getType() == 1)
                    usbKey = "NTFS";
                else if (usbOtgManager.getCurrentFs().getType() == 2)
                    usbKey = "FAT32";
                else
                    usbKey = "Other";

                String used = "";
                try {
                    // Divided by 1024 three times, so an occupied value of 2147483648 is shown as
                    // "2.0 GB"; on failure the text stays empty.
                    used = String.format("%.1f", (usbOtgManager.getCurrentFs().getOccupiedSpace() / 1024) / 1024.0 / 1024.0) + " GB";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String available = "";
                try {
                    // Capacity 1073741824 and occupied 536870912 give (1048576 - 524288) / 1024.0
                    // = 512.0, and 512.0 / 1024.0 = 0.5 is below 1, so "512.0 MB" is shown;
                    // 4294967296 and 1073741824 give 3072.0 and 3.0, shown as "3.0 GB".
                    double dAvailable = (((usbOtgManager.getCurrentFs().getCapacity() / 1024) - (usbOtgManager.getCurrentFs().getOccupiedSpace() / 1024)) / 1024.0);
                    double valAvailable = dAvailable / 1024.0;
                    if (valAvailable >= 1.0) {
                        available = String.format("%.1f", valAvailable) + " GB";
                    } else {
                        available = String.format("%.1f", dAvailable) + " MB";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    available = "";
                }

                String usbValue = "";
                try {
                    // A label that is empty after trimming is shown as "No Name"; if reading it
                    // throws, the value stays empty and the name line starts with " (".
                    usbValue = (usbOtgManager.getCurrentFs().getVolumeLabel().trim().equalsIgnoreCase("")) ? "No Name" : usbOtgManager.getCurrentFs().getVolumeLabel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example a label "BACKUP" on file system type 2 gives "BACKUP (FAT32)".
                value = usbValue.trim() + " (" + usbKey + ")";
                details = "Used: " + used + " Available: " + available;
                txtUSBName.setText(value);
                txtUSBStorage.setText(details);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            btnFormat.setEnabled(false);
        }
    }

    @Override
    public void onDeviceDetached(UsbDevice usbDevice) {

    }

    @Override
    protected void onProgressReceived(ProgressParams progressParams) {

    }

    @Override
    protected void onMessageReceived(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPopupReceived(String title, String str) {
        // Re-reads the drive details only when the popup title matches the storage-cleared string;
        // the progress dialog is closed for any popup.
        if (title.equalsIgnoreCase(App.getContext().getResources().getString(R.string.storage_cleared)))
            loadUsbInfo();
        progressDialog.dismiss();
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setupDevice() {

    }
}
