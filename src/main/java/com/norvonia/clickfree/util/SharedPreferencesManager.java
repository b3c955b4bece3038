/*
 * Every getInstance call builds a fresh wrapper over the same private preferences file, reached
 * through the application context so that no activity is held. isFirstStart reads the flag with a
 * default of true, so a fresh install reads true until setFirstStartDone writes false
 * asynchronously through apply.
 */
package com.norvonia.clickfree.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings that are not a screen's: whether the first start has been passed.
 */
public class SharedPreferencesManager {
    private static final String PREFS = "ClickFreePrefs";
    private static final String KEY_FIRST_START = "first_start";
    private final SharedPreferences preferences;

    private SharedPreferencesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesManager getInstance(Context context) {
        return new SharedPreferencesManager(context);
    }

    /** True until the instruction screen has been passed once. */
    public boolean isFirstStart() {
        return preferences.getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStartDone() {
        preferences.edit().putBoolean(KEY_FIRST_START, false).apply();
    }
}
