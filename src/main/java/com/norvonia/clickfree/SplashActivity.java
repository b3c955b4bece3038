/*
 * Routes the app's launch screen. On first start it opens the instruction screen. Otherwise it
 * opens the activity returned by Util.getMainActivity, with clear-top and new-task flags. Either
 * way it finishes itself, so Back never returns to the splash.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.util.SharedPreferencesManager;
import com.norvonia.clickfree.util.Util;

public class SplashActivity extends AppCompatActivity {
    private SharedPreferencesManager mSharedPreferencesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSharedPreferencesManager = SharedPreferencesManager.getInstance(this);
        // The first-start check is read through the SharedPreferencesManager singleton obtained
        // just above.
        if (mSharedPreferencesManager.isFirstStart()) {
            startActivity(new Intent(this, InstructionScreenActivity.class));
            finish();
        } else {
            Intent intent = Util.getMainActivity(SplashActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }
}
