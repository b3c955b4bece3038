/*
 * Shows an about screen that reports the attached USB drive and the phone. On create it inflates
 * the layout, wires the home and back buttons, and fills each text field once; nothing refreshes
 * them later. When the shared UsbOtgManager reports a connection, serial and firmware come from
 * Util.usbDevice, and file system, sizes and label come from the manager's current file system;
 * otherwise the drive fields show "-". Most lookups sit in their own try block, so one failure
 * leaves only its field unset.
 */
package com.norvonia.clickfree;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.usb.UsbOtgManager;
import com.norvonia.clickfree.util.Util;

public class AboutActivity extends AppCompatActivity {
    /**
     * Fetched once in the static initializer when the class loads and shared by every instance of
     * this screen.
     */
    private static UsbOtgManager usbOtgManager;
    ImageView btnBack;
    TextView txtAdapterName;
    TextView txtAppVersion;
    TextView txtFileSystem;
    TextView txtFirmwareNumber;
    TextView txtOSVersion;
    TextView txtPhoneManufacturer;
    TextView txtPhoneModel;
    TextView txtSerialNumber;
    TextView txtStorageInUse;
    TextView txtTotalStorage;

    static {
        usbOtgManager = UsbOtgManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_activty);
        
        btnBack = findViewById(R.id.btnBack);
        txtAdapterName = findViewById(R.id.txtAdapterName);
        txtFirmwareNumber = findViewById(R.id.txtFirmwareNumber);
        txtAppVersion = findViewById(R.id.txtAppVersion);
        txtSerialNumber = findViewById(R.id.txtSerialNumber);
        txtFileSystem = findViewById(R.id.txtFileSystem);
        txtTotalStorage = findViewById(R.id.txtTotalStorage);
        txtStorageInUse = findViewById(R.id.txtStorageInUse);
        txtOSVersion = findViewById(R.id.txtOSVersion);
        txtPhoneManufacturer = findViewById(R.id.txtPhoneManufacturer);
        txtPhoneModel = findViewById(R.id.txtPhoneModel);
        
        ImageView btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sets the shared Util.isHome flag and then closes only this activity.
                Util.isHome = true;
                AboutActivity.this.finish();
            }
        });
        
        try {
            txtAppVersion.setText(BuildConfig.VERSION_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (usbOtgManager.isConnected()) {
            if (Util.usbDevice != null) {
                try {
                    // The firmware field is filled with the device's version (API 23 and up).
                    txtFirmwareNumber.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Util.usbDevice.getVersion() : "-");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    txtSerialNumber.setText(Util.usbDevice.getSerialNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A connection without a recorded USB device still shows dashes for the two
                // device-specific fields.
                txtFirmwareNumber.setText("-");
                txtSerialNumber.setText("-");
            }

            try {
                // Type code 1 maps to NTFS and 2 to FAT32, and any other code shows "Other". An
                // exception here also skips the size and label blocks, since they are nested in
                // this outer try.
                if (usbOtgManager.getCurrentFs().getType() == 1) {
                    txtFileSystem.setText("NTFS");
                } else if (usbOtgManager.getCurrentFs().getType() == 2) {
                    txtFileSystem.setText("FAT32");
                } else {
                    txtFileSystem.setText("Other");
                }

                try {
                    String bytesInGb;
                    // Capacity is divided by 1024 three times to get gigabytes: 32,000,000,000
                    // bytes gives 31,250,000, then 30,517.58, then 29.80, shown as "29.8 GB".
                    // Formatting uses the default locale, so the decimal mark may be a comma.
                    bytesInGb = String.format("%.1f", ((double) (usbOtgManager.getCurrentFs().getCapacity() / 1024) / 1024.0d) / 1024.0d);
                    txtTotalStorage.setText(bytesInGb + " GB");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    double bytesInMb = (double) (usbOtgManager.getCurrentFs().getOccupiedSpace() / 1024) / 1024.0d;
                    double bytesInGb1 = bytesInMb / 1024.0d;
                    // Used space under 1 GB is shown in megabytes instead: 524,288,000 bytes gives
                    // 500.0 MB and 0.49 GB, so the text is "500.0 MB".
                    if (bytesInGb1 >= 1) {
                        String formattedValue1 = String.format("%.1f", bytesInGb1);
                        txtStorageInUse.setText(formattedValue1 + " GB");
                    } else {
                        String formattedValue2 = String.format("%.1f", bytesInMb);
                        txtStorageInUse.setText(formattedValue2 + " MB");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A label that is empty or only whitespace shows "No Name"; a null label
                    // throws inside this try and leaves the field as laid out.
                    if (!usbOtgManager.getCurrentFs().getVolumeLabel().trim().equalsIgnoreCase("")) {
                        txtAdapterName.setText(usbOtgManager.getCurrentFs().getVolumeLabel());
                    } else {
                        txtAdapterName.setText("No Name");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without a connection every drive field shows a dash, while the phone fields below
            // are filled either way.
            txtAdapterName.setText("-");
            txtFirmwareNumber.setText("-");
            txtSerialNumber.setText("-");
            txtFileSystem.setText("-");
            txtTotalStorage.setText("-");
            txtStorageInUse.setText("-");
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        // The OS field shows the SDK API level as a number, not a release name.
        txtOSVersion.setText("" + sdkVersion);
        txtPhoneManufacturer.setText(manufacturer);
        txtPhoneModel.setText(model);

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Back runs the normal back handling, whereas the home button finishes directly.
                AboutActivity.this.onBackPressed();
            }
        });
    }
}
