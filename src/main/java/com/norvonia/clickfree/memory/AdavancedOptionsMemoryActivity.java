/*
 * Screen of advanced memory options: two switches saved as booleans in the "MySharedPref"
 * preferences, and a reset entry that asks for confirmation. Confirming the reset does no work
 * here. It finishes with RESULT_OK and an "isReset" extra of true, so the activity that launched
 * this one for a result must act on that flag. The switch states are restored from the same keys
 * at the end of onCreate and default to false when never saved.
 */
package com.norvonia.clickfree.memory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.usb.UsbOtgManager;

public class AdavancedOptionsMemoryActivity extends AppCompatActivity {

    ImageView btnBack;
    TextView txtAdvOption;
    LinearLayout llReset;
    SwitchCompat switchCloneBackup, switchAlternateAppPicker;
    private static UsbOtgManager usbOtgManager = UsbOtgManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adavance_option_memory_activty);
        btnBack = findViewById(R.id.btnBack);
        txtAdvOption = findViewById(R.id.txtAdvOption);
        llReset = findViewById(R.id.llReset);
        switchCloneBackup = findViewById(R.id.switchCloneBackup);
        switchAlternateAppPicker = findViewById(R.id.switchAlternateAppPicker);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog is non-cancelable, so only Yes or No closes it. No cancels the dialog without
        // setting a result, so the caller gets the default RESULT_CANCELED if the user then
        // leaves.
        llReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdavancedOptionsMemoryActivity.this);
                builder.setCancelable(false);
                builder.setMessage(getResources().getString(R.string.format_device))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.button_yes),
                                (dialog, id) -> {
                                    dialog.dismiss();

                                    // The returned intent carries only this flag; the caller has
                                    // to read "isReset" from it.
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("isReset", true);
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                })
                        .setNegativeButton(getResources().getString(R.string.button_no),
                                (dialog, id) -> dialog.cancel());
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        // These are click listeners, not change listeners. The setChecked calls below that restore
        // the saved state therefore do not write back to preferences; only user taps save.
        switchCloneBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("clone_backup", switchCloneBackup.isChecked());
                // commit writes synchronously, so the value is stored before the listener returns.
                editor.commit();
            }
        });
        switchAlternateAppPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("alternate_app_picker", switchAlternateAppPicker.isChecked());
                editor.commit();
            }
        });

        // The keys must match the ones written by the listeners above; a missing key reads as
        // false.
        SharedPreferences pref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        switchCloneBackup.setChecked(pref.getBoolean("clone_backup", false));
        switchAlternateAppPicker.setChecked(pref.getBoolean("alternate_app_picker", false));

    }
}
