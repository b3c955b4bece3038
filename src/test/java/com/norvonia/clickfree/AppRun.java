/*
 * Each loop pass builds the activity named by the current intent under Robolectric and walks its
 * window's view tree for visible, non-empty texts. It prints those texts under the activity's
 * simple name, then uses the activity that screen started as the next intent. The walk stops when
 * a screen starts nothing or after ten screens.
 */
package com.norvonia.clickfree;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone's launcher does and follows each activity it starts, printing the
 * texts each screen shows. Not part of the test run: `mvn -q test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cap of ten ends the walk if screens keep starting each other in a cycle.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + type.getSimpleName() + " ==");
            texts.forEach(t -> System.out.println("  " + t));
            // This is null when the screen started no activity, which ends the loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with all its children, so only what the screen
        // actually shows gets printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
