/*
 * Details screen for the connected USB drive and the phone: identifiers, file system type,
 * capacity and usage, last backup time, and a per-type breakdown of stored files. onCreate fills
 * these fields synchronously from UsbOtgManager and Util.usbDevice and records the drive capacity
 * in totalKBUsb. That field is both the maximum of the three circles and the divisor in ADAPTER1,
 * so it must be set before loadData's results arrive. loadData then walks every file under
 * MemoryMainActivity's loaded entries on a background thread. It sums their bytes into photo,
 * video and other groups and posts the counts and sizes back to the UI thread.
 */
package com.norvonia.clickfree.memory;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.norvonia.clickfree.BuildConfig;
import com.norvonia.clickfree.ContentType;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.usb.UsbOtgManager;
import com.norvonia.clickfree.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class DriveOverViewActivity extends AppCompatActivity {
    private static UsbOtgManager usbOtgManager = UsbOtgManager.getInstance();
    ImageView btnBack;
    TextView txtAdapterName, txtFirmwareNumber, txtAppVersion, txtSerialNumber, txtFileSystem, txtTotalStorage;
    TextView txtStorageInUse, txtOSVersion, txtPhoneManufacturer;
    TextView txtPhoneModel, txtTotalUsed, txtPhotosSize, txtVideoSize, txtOtherSize, txtTotalFilesSaved;
    TextView txtLastbackup;
    CircularProgressIndicator circular_progress1,circular_progress2,circular_progress3;
    RoundCornerProgressBar progressBarStorage;
    /**
     * Drive capacity in KB. It stays 0 when no drive is connected or the capacity can't be read,
     * and ADAPTER1 then shows 0.0%.
     */
    double totalKBUsb=0.0;

    /**
     * Circle max is totalKBUsb and current progress is bytes/1024, so the text is the share of the
     * whole drive. For example, 2,097,152 KB of 62,500,000 KB shows "3.4%"; with no capacity read,
     * "0.0%".
     */
    public CircularProgressIndicator.ProgressTextAdapter ADAPTER1 =
            new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double time) {
                    return new DecimalFormat("0.0").format(totalKBUsb == 0 ? 0 : (float)((time*100f)/totalKBUsb))+"%";
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drive_overview_activty);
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
        circular_progress1=findViewById(R.id.circular_progress1);
        circular_progress2=findViewById(R.id.circular_progress2);
        circular_progress3=findViewById(R.id.circular_progress3);

        progressBarStorage = findViewById(R.id.progressBarStorage);
        txtTotalUsed = findViewById(R.id.txtTotalUsed);
        txtPhotosSize = findViewById(R.id.txtPhotosSize);
        txtVideoSize = findViewById(R.id.txtVideoSize);
        txtOtherSize = findViewById(R.id.txtOtherSize);
        txtTotalFilesSaved = findViewById(R.id.txtTotalFilesSaved);
        txtLastbackup = findViewById(R.id.txtLastbackup);

        circular_progress1.setProgressTextAdapter(ADAPTER1);
        circular_progress2.setProgressTextAdapter(ADAPTER1);
        circular_progress3.setProgressTextAdapter(ADAPTER1);
        circular_progress1.setTextSizeSp(12);
        circular_progress2.setTextSizeSp(12);
        circular_progress3.setTextSizeSp(12);

        circular_progress1.setProgressStrokeCap(0);
        circular_progress2.setProgressStrokeCap(0);
        circular_progress3.setProgressStrokeCap(0);



        try {
            txtAppVersion.setText(BuildConfig.VERSION_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stored time of 0, the default when nothing is saved, means no backup is recorded and
        // shows a dash. Any other value is treated as epoch milliseconds and shown relative to
        // now.
        SharedPreferences pref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        long lastBackupTime = pref.getLong("last_backup_time", 0);
        if (lastBackupTime == 0) {
            txtLastbackup.setText("-");
        } else {
            Date date = new Date(lastBackupTime);
            CharSequence relTime =
                    DateUtils.getRelativeTimeSpanString(this, new DateTime(date));
            txtLastbackup.setText(relTime);
        }
        // Drive fields are read only while a drive is connected; otherwise the drive labels show
        // dashes. loadData runs in both cases.
        if (usbOtgManager.isConnected()) {
            // Util.usbDevice can be null even while connected, so firmware and serial then fall
            // back to dashes. Each read has its own try block, so one failure does not hide the
            // other.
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
                txtFirmwareNumber.setText("-");
                txtSerialNumber.setText("-");
            }

            try {
                // getType codes 1 and 2 map to NTFS and FAT32; any other code shows "Other".
                if (usbOtgManager.getCurrentFs().getType() == 1) {
                    txtFileSystem.setText("NTFS");
                } else if (usbOtgManager.getCurrentFs().getType() == 2) {
                    txtFileSystem.setText("FAT32");
                } else {
                    txtFileSystem.setText("Other");
                }
                double totalKB =0.0;
                try {
                     // getCapacity is in bytes, and dividing by 1024 three times gives GB. For
                     // example, 64,000,000,000 bytes is 62,500,000 KB, which shows as "59.6 GB".
                     // %.1f uses the default locale, so the decimal separator may be a comma.
                     totalKB = usbOtgManager.getCurrentFs().getCapacity() / 1024;
                     totalKBUsb=totalKB;
                     double totalMb = totalKB / 1024;
                     double totalGB = totalMb / 1024;
                     String totalText=String.format("%.1f",totalGB);
                     txtTotalStorage.setText(totalText + " GB");
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                double usedkb = 0.0;
                try {
                     usedkb =
                            usbOtgManager.getCurrentFs().getOccupiedSpace() / 1024;
                     double usedMb = usedkb / 1024;
                     double usedGB = usedMb / 1024;


                    // Usage under 1 GB is shown in MB. For example, 524,288,000 bytes is 512,000
                    // KB, which shows as "500.0 MB".
                    if (usedGB >= 1) {
                        String usedText=String.format("%.1f",usedGB);
                            txtStorageInUse.setText(usedText + " GB");

                    } else {
                        String usedText=String.format("%.1f",usedMb);
                        txtStorageInUse.setText(usedText + " MB");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
               // All three circles share the drive capacity as their maximum, so each one shows
               // its group's share of the whole drive, not of the used space.
               double endProgress=totalKBUsb;
                circular_progress1.setMaxProgress(endProgress);
                circular_progress2.setMaxProgress(endProgress);
                circular_progress3.setMaxProgress(endProgress);

                double dbvalOfStorage=usedkb*100;
                dbvalOfStorage=dbvalOfStorage/totalKBUsb;



                // The bar gets used over total as a fraction of 1, rounded to tenths. For example,
                // 31,250,000 of 62,500,000 KB gives 50, then 0.5. At 2,097,152 KB, 3.355 becomes
                // 0.034 and rounds to 0.0, so usage below 5% shows as 0.0.
                Float percentage = ((float)dbvalOfStorage/100.0f);
                // round to one decimal without depending on the locale's decimal separator
                Float percentForProgress= Math.round(percentage * 10f) / 10f;


                progressBarStorage.setProgress(percentForProgress);
                Log.d("progressBarStorage","percentage: "+percentForProgress);
                // Built from the two labels just set, so it reads like "500.0 MB of 59.6 GB". If
                // either read failed, that label's previous text is used instead.
                txtTotalUsed.setText(txtStorageInUse.getText().toString() + " of " + txtTotalStorage.getText().toString());
                try {
                    // A blank or whitespace-only volume label shows "No Name".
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
            txtAdapterName.setText("-");
            txtFirmwareNumber.setText("-");
            txtSerialNumber.setText("-");
            txtFileSystem.setText("-");
            txtTotalStorage.setText("-");
            txtStorageInUse.setText("-");
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int version = Build.VERSION.SDK_INT;
        // The OS version is shown as the API level number, not the release name.
        txtOSVersion.setText("" + version);
        txtPhoneManufacturer.setText(manufacturer);
        txtPhoneModel.setText(model);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadData();
    }

    /**
     * Each call starts a new thread because listing USB directories is I/O. Views are touched only
     * inside runOnUiThread.
     */
    public void loadData() {
        new Thread(new Runnable() {
            public void run() {
                List<UsbFile> filesAll = new ArrayList<>();

                // Top-level directories are expanded recursively through getFiles and plain files
                // are added as they are, so filesAll holds files only.
                List<UsbFile> dataLoad = MemoryMainActivity.getDataLoad();
                for (int i = 0; i < dataLoad.size(); i++) {
                    UsbFile usbFile = dataLoad.get(i);
                    if (usbFile.isDirectory()) {
                        filesAll.addAll(getFiles(usbFile));
                    } else {
                        if (usbFile.getAbsolutePath().contains(ContentType.CONTACTS.dirName)) {
                            filesAll.add(usbFile);
                        } else {
                            filesAll.add(usbFile);
                        }
                    }
                }


                long totalPhotobytes = 0;
                long totalvideoBytes = 0;
                long totalOtherBytes = 0;
                // Classification is by extension only. jpg, png and jpeg in any case are photos,
                // mp4 is video, and everything else, including names with no dot, counts as other.
                for (int i = 0; i < filesAll.size(); i++) {
                    UsbFile usbFile = filesAll.get(i);
                    // Takes everything after the last dot ("IMG.1.jpg" gives "jpg"); a name with
                    // no dot is compared whole.
                    String extention = usbFile.getName().substring(usbFile.getName().lastIndexOf(".") + 1, usbFile.getName().length());
                    if (extention.equalsIgnoreCase("jpg") || extention.equalsIgnoreCase("png") || extention.equalsIgnoreCase("jpeg")) {
                        totalPhotobytes += usbFile.getLength();
                    } else if (extention.equalsIgnoreCase("mp4")) {
                        totalvideoBytes += usbFile.getLength();
                    } else {
                        totalOtherBytes += usbFile.getLength();
                    }
                }

                long finalTotalPhotobytes = totalPhotobytes;
                long finalTotalvideoBytes = totalvideoBytes;
                long finalTotalOtherBytes = totalOtherBytes;
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The count is of files, not folders. Circle progress is given in KB to
                        // match the KB maximum set in onCreate.
                        txtTotalFilesSaved.setText("" + filesAll.size());
                        txtPhotosSize.setText(getSize(finalTotalPhotobytes) + "");
                        txtVideoSize.setText(getSize(finalTotalvideoBytes) + "");
                        txtOtherSize.setText(getSize(finalTotalOtherBytes) + "");
                        circular_progress1.setCurrentProgress(finalTotalPhotobytes /1024);
                        circular_progress2.setCurrentProgress(finalTotalvideoBytes /1024);
                        circular_progress3.setCurrentProgress(finalTotalOtherBytes /1024);
                    }
                });
            }
        }).start();
    }


    /**
     * Formats to two decimals in the default locale, e.g. 1.5 gives "1.50", or "1,50" where the
     * locale uses a comma.
     */
    public String getDecimalVal(Float percentForProgress) {
        String s=new DecimalFormat("0.00").format(percentForProgress);
        return s;
    }

    /**
     * Works from whole kilobytes and picks the largest unit whose whole value is at least 1. For
     * example, 1,610,612,736 bytes is 1,572,864 KB, 1536 MB and 1 GB, so it shows "1.50 GB"; 500
     * bytes gives "0.00 KB". The int cast caps kilobytes at Integer.MAX_VALUE, about 2 TB.
     */
    public String getSize(double bytes) {
        int kilobytes = (int) (bytes / 1024);
        int megabytes = kilobytes / 1024;
        int gigabytes = megabytes / 1024;
        float kilobytesValue = kilobytes;
        float megabytesValue = kilobytesValue / 1024;
        float gigabytesValue = megabytesValue / 1024;
        if (gigabytes != 0) {
            return getDecimalVal(gigabytesValue) + " GB";
        }
        if (megabytes != 0) {
            return getDecimalVal(megabytesValue) + " MB";
        }
        return getDecimalVal(kilobytesValue) + " KB";
    }

    /**
     * Depth-first walk that returns only the files beneath source, flattened in listing order. A
     * failed listing is logged, and that level returns the files gathered so far, so totals can
     * come out short instead of the walk failing.
     */
    public List<UsbFile> getFiles(UsbFile source) {
        List<UsbFile> files = new ArrayList<>();
        try {
            List<UsbFile> temp = Arrays.asList(source.listFiles());
            for (int i = 0; i < temp.size(); i++) {
                UsbFile usbFile = temp.get(i);
                if (usbFile.isDirectory()) {
                    files.addAll(getFiles(usbFile));
                } else {
                    if (usbFile.getAbsolutePath().contains(ContentType.CONTACTS.dirName)) {
                        files.add(usbFile);
                    } else {
                        files.add(usbFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;

    }


}
