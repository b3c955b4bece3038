/*
 * Crash screen offering two actions: restarting the app, or emailing a log file to support.
 * Restart starts the intent that Util.getMainActivity builds, in a new task. Report reads the log
 * path and app name from the extras of the launching intent, turns the path into a content URI
 * through FileProvider and opens a chooser for an email with that file attached. It does nothing
 * when the intent has no extras, and any error shows an "Error on Log" toast.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norvonia.clickfree.util.Util;

import java.io.File;

public class HandleCrashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handle_crash_activty);

        final Button btnReportError = findViewById(R.id.btnReportError);
        final Button btnRestartApp = findViewById(R.id.btnRestartApp);

        btnRestartApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = Util.getMainActivity(getApplicationContext());
                // Needed because the intent is started from the application context, which has no
                // task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btnReportError.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    try {
                        // A missing extra becomes an empty path; if FileProvider cannot map the
                        // file, the exception lands in the catch below.
                        String filename = extras.getString("filename", "");
                        String appName = extras.getString("appName", "");
                        final File file = new File(filename);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        // Lets the receiving mail app open the content URI without holding storage
                        // permission itself.
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // The authority string has to match the provider declared for the app, or
                        // getUriForFile throws.
                        Uri appFileUri = FileProvider.getUriForFile(HandleCrashActivity.this, "com.norvonia.clickfree.provider", file);

                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Log Details");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Attached is " + appName + " log file!");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, appFileUri);
                        sendIntent.setType("vnd.android.cursor.dir/email");
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The chooser lets the user pick the sending app instead of the system
                        // choosing a default.
                        startActivity(Intent.createChooser(sendIntent, "Send logs to support"));
                    } catch (Exception ex) {
                        Log.e("LogsFileSelection", "-------------------Error----------------------");
                        Log.e("LogsFileSelection", ex.getMessage());
                        ex.printStackTrace();
                        Toast.makeText(HandleCrashActivity.this, "Error on Log", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
