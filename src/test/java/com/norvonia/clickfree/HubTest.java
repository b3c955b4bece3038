/*
 * Drives the main screen and the screens it opens through Robolectric. It checks that each entry
 * starts the expected activity, that a new language restarts the app in that locale, and that the
 * home button sets and later clears a shared flag. It also checks that backup switches survive a
 * new screen, and that a crash opens the crash screen with a log it can attach and export.
 * Activities are built separately, so results between them are handed over by hand with
 * receiveResult. Started intents are taken off Robolectric's queue one at a time.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.memory.HelpMemoryActivity;
import com.norvonia.clickfree.memory.MemoryMainActivity;
import com.norvonia.clickfree.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * Util.isHome is a static flag that survives between tests, and the homeReturnsToTheMainScreen
     * test sets it. Both resets run after every test so that no test starts with state left behind
     * by another.
     */
    @After
    public void tearDown() {
        TestDrive.clearFileProviderCache();
        Util.isHome = false;
    }

    /**
     * setup runs the full create, start and resume sequence, so the views are ready to click on
     * return.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the activity's queue and returns its target class name. If
     * nothing was started, this throws a NullPointerException. Each call consumes exactly one
     * start.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerEntriesAndTilesOpenTheirScreens() {
        MainActivity main = main();
        // Map.of keeps no order, so each click is checked against the very next start rather than
        // against a fixed sequence. Every click must start exactly one activity, or a later check
        // would read a leftover intent. Values may repeat, as MemoryMainActivity does here.
        Map<Integer, Class<?>> screens = Map.of(R.id.txtBackup, BackUpActivity.class,
                R.id.formatDevice, FormatActivity.class, R.id.txtLanguage, LanguageActivity.class,
                R.id.txtAbout, AboutActivity.class, R.id.getHelp, HelpMemoryActivity.class,
                R.id.storage, MemoryMainActivity.class, R.id.btnScan, PictureModeActivity.class,
                R.id.btnUSBConnect, MemoryMainActivity.class);
        screens.forEach((id, screen) -> {
            main.findViewById(id).performClick();
            assertEquals(screen.getName(), next(main));
        });
    }

    @Test
    public void aNewLanguageRestartsTheAppInIt() {
        MainActivity main = main();
        main.findViewById(R.id.txtLanguage).performClick();
        Intent languageIntent = shadowOf(main).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, languageIntent).setup().get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it has been measured and laid out. It is
        // forced into a 1000 by 2000 box so that the holder at position 1 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is the language that the checks at the end expect to be French.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that work posted by the confirm button finishes before the
        // result code is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());

        // Main gets the language screen's result with the same intent it started. It handles this
        // as the reply to its language request and starts SplashActivity.
        shadowOf(main).receiveResult(languageIntent, Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), next(main));
        // The new language must show up both in main's live configuration and in the MySharedPref
        // preferences under selectedLanguageID.
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("selectedLanguageID", ""));
    }

    @Test
    public void homeReturnsToTheMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main is paused and stopped first, so it sits behind the backup screen as it would in a
        // real task.
        main.pause().stop();
        BackUpActivity backup = Robolectric.buildActivity(BackUpActivity.class).setup().get();
        backup.findViewById(R.id.btnHome).performClick();
        // Home does two things: it sets the static flag and finishes the backup screen.
        assertTrue(Util.isHome);
        assertTrue(backup.isFinishing());
        // Bringing main back to the front clears the flag again, which is how the flag is consumed
        // on return.
        main.restart().start().resume();
        assertFalse(Util.isHome);
    }

    @Test
    public void backupSettingsAreKept() {
        BackUpActivity backup = Robolectric.buildActivity(BackUpActivity.class).setup().get();
        ((SwitchCompat) backup.findViewById(R.id.switchAutoBackup)).setChecked(true);
        ((SwitchCompat) backup.findViewById(R.id.switchClearBackup)).setChecked(true);
        // Only the first two switches were turned on before saving. The new screen must read both
        // back as on and leave the third off, which shows the state is kept per switch beyond one
        // instance.
        backup.findViewById(R.id.btnSaveSetting).performClick();
        BackUpActivity again = Robolectric.buildActivity(BackUpActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchAutoBackup)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchClearBackup)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchDeleteLocalBackup)).isChecked());
    }

    @Test
    public void aCrashOpensTheCrashScreenWithTheLog() {
        // the handler the app finds at its start (on a phone, the crash reporter's) hears the crash too
        List<Throwable> reported = new ArrayList<>();
        // This handler is installed before onCreate so that the app picks it up as the existing
        // default and passes crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
        // onCreate is called again by hand so the app installs its own handler on top of the one
        // just set.
        RuntimeEnvironment.getApplication().onCreate();
        IllegalStateException boom = new IllegalStateException("boom");
        // The handler is called directly on the test thread instead of throwing, so the test keeps
        // running after the crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
        // List.of(boom) requires the earlier handler to have received this exact exception exactly
        // once.
        assertEquals(List.of(boom), reported);
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HandleCrashActivity.class.getName(), crash.getComponent().getClassName());
        // The crash intent carries the log's path under filename, and that file must already exist
        // when the crash screen starts.
        File log = new File(crash.getStringExtra("filename"));
        assertTrue(log.exists());
        assertEquals("ClickFree", crash.getStringExtra("appName"));
        // Robolectric only records the kill, so the process running the tests carries on.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // The crash screen is built from the exact intent the handler started, so it sees the
        // filename and appName extras.
        HandleCrashActivity screen = Robolectric.buildActivity(HandleCrashActivity.class, crash).setup().get();
        screen.findViewById(R.id.btnReportError).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The report button starts a chooser. The log attached to the inner intent is a content
        // URI under the app's provider authority, not a raw file path.
        Uri attached = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norvonia.clickfree.provider", attached.getAuthority());
        screen.findViewById(R.id.btnRestartApp).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
    }

    @Test
    public void exportLogOffersTheLog() {
        MainActivity main = main();
        main.findViewById(R.id.getExportLog).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri attached = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The exported log is recognised only by the logfile_ prefix in its provider path.
        assertTrue(attached.getPath().contains("logfile_"));
    }
}
