/*
 * Sets up the application process: it stores the application context in a static field, starts
 * crash reporting, applies the saved language, plants a debug log tree and installs a crash
 * handler. On an uncaught exception the handler writes a log file from logcat, opens
 * HandleCrashActivity with that file's path, passes the crash to the handler installed before, and
 * kills the process. getLogFile reads the static context, so onCreate must have run first.
 */
package com.norvonia.clickfree;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import com.norvonia.clickfree.image_crop.ImageUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class App extends Application {
    /**
     * Set in onCreate or through setContext, and null before either runs.
     */
    private static Context context;
    /** The handler before ours (the crash reporter's), which still gets every crash. */
    private Thread.UncaughtExceptionHandler previousHandler;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context newContext) {
        context = newContext;
    }

    public void onCreate() {
        super.onCreate();
        // The static context is assigned inside the call, so it is ready before the locale, log
        // file and crash handler code use it.
        FirebaseApp.initializeApp(context = getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The language ID stored under selectedLanguageID is applied at startup, falling back to
        // "en" when none is stored.
        MainActivity.setLocale(this, getSharedPreferences("MySharedPref", MODE_PRIVATE).getString("selectedLanguageID", "en"));
        Timber.plant(new Timber.DebugTree());
        // The current default must be captured before it is replaced; read afterwards, it would be
        // our own handler and the chained call would recurse.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable throwable) {
                App.this.handleUncaughtException(thread, throwable);
            }
        });
    }

    private void handleUncaughtException(Thread thread, Throwable throwable) {
        File logFile = getLogFile();
        // The log file is built first, which blocks for logcat plus 1.2 seconds of sleeps.
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity, and CLEAR_TASK drops the existing task.
        startActivity(new Intent(context, HandleCrashActivity.class)
                .putExtra("filename", logFile.getAbsolutePath())
                .putExtra("appName", ImageUtil.getAppName(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The previous handler reports the crash and ends the process; killing it here is the
        // fallback when there is none or it returns.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
        Process.killProcess(Process.myPid());
    }

    public static String getDeviceName() {
        String format = new SimpleDateFormat("MMM_dd_yyyy").format(new Date());
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already starts with the manufacturer, ignoring case, the manufacturer is
        // not repeated; the date part uses the default locale's month abbreviation.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model + "_" + format;
        }
        return manufacturer + "_" + model + "_" + format;
    }

    // Dumps logcat into a cache file and prepends the user agent and app version.
    public File getLogFile() {
        File cacheDir = context.getCacheDir();
        String deviceName = getDeviceName();
        String logFileName = "logfile_" + deviceName.replace(" ", "") + ".txt";
        File file = new File(cacheDir, logFileName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Names repeat within a day, so an earlier dump is removed and this one starts empty.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LogsFileSelection", "-------------------start1----------------------");
        try {
            // -d dumps the current buffer and exits. exec does not wait, so logcat's end is
            // waited for before the file is read.
            Runtime.getRuntime().exec("logcat -v time -d -f" + file.getAbsolutePath()).waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LogsFileSelection", "-------------------start2----------------------");
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LogsFileSelection", "-------------------start3----------------------");
        String userAgent = "";
        try {
            // If creating a WebView throws, for example off the main thread, the agent stays empty
            // and the header reads "Sent from " alone.
            userAgent = new WebView(context).getSettings().getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logText = "Sent from " + userAgent + "\n\n"
                + "Version of App: " + ImageUtil.getAppVersionName(context) + "\n\n";
        try {
            logText = logText + ImageUtil.getStringFromFile(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The header plus the logcat text read back above overwrites the file, so the header
            // ends up at the top.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.append(logText);
            outputStreamWriter.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageUtil.getAppName(context);
        context.deleteFile("stack.trace");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return file;
    }
}
