/*
 * Lets the user view and change three backup switches kept in the MySharedPref preferences. On
 * create, each switch is set from its stored value. Changes are written only when the save button
 * is pressed, so leaving by back or home discards them.
 */
package com.norvonia.clickfree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.norvonia.clickfree.util.Util;

public class BackUpActivity extends AppCompatActivity {
    ImageView btnBack;
    Button btnSaveSetting;
    SwitchCompat switchAutoBackup;
    SwitchCompat switchClearBackup;
    SwitchCompat switchDeleteLocalBackup;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.backup_activty);

        btnBack = findViewById(R.id.btnBack);
        switchAutoBackup = findViewById(R.id.switchAutoBackup);
        switchDeleteLocalBackup = findViewById(R.id.switchDeleteLocalBackup);
        switchClearBackup = findViewById(R.id.switchClearBackup);
        btnSaveSetting = findViewById(R.id.btnSaveSetting);

        // These keys must match the ones written by the save button.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // Missing keys read as false, so on first launch all three switches start off.
        switchAutoBackup.setChecked(sharedPreferences.getBoolean("AutoBackup", false));
        switchClearBackup.setChecked(sharedPreferences.getBoolean("ClearBackup", false));
        switchDeleteLocalBackup.setChecked(sharedPreferences.getBoolean("DeleteLocalBackup", false));

        ImageView btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sets the shared Util.isHome flag, then closes this screen without saving the
                // switches.
                Util.isHome = true;
                BackUpActivity.this.finish();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                BackUpActivity.this.onBackPressed();
            }
        });
        btnSaveSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The toast appears before the values are written, and it does not depend on the
                // write.
                Toast.makeText(BackUpActivity.this, "Settings Saved", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor edit = BackUpActivity.this.getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
                edit.putBoolean("AutoBackup", BackUpActivity.this.switchAutoBackup.isChecked());
                edit.putBoolean("ClearBackup", BackUpActivity.this.switchClearBackup.isChecked());
                edit.putBoolean("DeleteLocalBackup", BackUpActivity.this.switchDeleteLocalBackup.isChecked());
                // commit writes synchronously on the UI thread, so any later read of these keys,
                // including this screen's next onCreate, sees the new values.
                edit.commit();
            }
        });
    }
}
