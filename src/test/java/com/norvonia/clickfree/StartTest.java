/*
 * Checks the launch path. On a first start, the splash screen opened with the package's launch
 * intent goes to the instructions, and after their next button is tapped the main screen opens and
 * the first-start flag is cleared. Once the flag is cleared, splash goes straight to main, and
 * main must then build without error.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvonia.clickfree.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Intent launch() {
        // Uses the manifest's launcher intent, so splash is started the way the system would start
        // it.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartShowsInstructionsAndNextOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch()).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(InstructionScreenActivity.class.getName(), next.getComponent().getClassName());
        // Splash must finish after handing off.
        assertTrue(splash.isFinishing());

        InstructionScreenActivity instructions = Robolectric.buildActivity(InstructionScreenActivity.class, next).setup().get();
        instructions.findViewById(R.id.next_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(instructions).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesManager.getInstance(instructions).isFirstStart());
    }

    @Test
    public void laterStartOpensMainDirectly() {
        // Marks the first start as done before launching, the state reached after the instructions
        // have been seen.
        SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setFirstStartDone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch()).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only checks that main can be created from splash's intent; any exception fails the test.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
