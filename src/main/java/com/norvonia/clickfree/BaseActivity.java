/*
 * Keeps one static reference to the resumed screen, and the static post methods deliver presenter
 * output through the main-thread Handler to that screen only. Each instance registers its USB
 * receiver in onCreate and unregisters it in onDestroy. setupDevice runs when UsbOtgManager is
 * already connected or its setup succeeds, both at creation and on each attach or permission
 * broadcast. A detach closes the manager before calling onDeviceDetached.
 */
package com.norvonia.clickfree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norvonia.clickfree.usb.UsbOtgManager;

/**
 * A screen that works with the USB drive: it follows the drive's attach, detach and permission
 * broadcasts, and receives the presenters' progress, messages and popups while it is in front.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onResume and cleared in onPause. Posts that arrive while it is null are dropped.
     */
    private static BaseActivity current;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbOtgManager.getInstance().close();
                onDeviceDetached(intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
            } else if (UsbOtgManager.getInstance().isConnected() || UsbOtgManager.getInstance().setup(BaseActivity.this)) {
                setupDevice();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbOtgManager.ACTION_USB_PERMISSION);
        // The receiver is exported because the attach and detach broadcasts come from the system.
        ContextCompat.registerReceiver(this, usbReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        if (UsbOtgManager.getInstance().isConnected() || UsbOtgManager.getInstance().setup(this)) {
            // setupDevice is posted rather than called, so it runs after the subclass's onCreate
            // has finished.
            mainHandler.post(this::setupDevice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The identity check stops a late pause of an older screen from clearing a newer one that
        // has already resumed.
        if (current == this) current = null;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(usbReceiver);
        super.onDestroy();
    }

    /** Hands a presenter's progress to the screen in front, on the main thread. */
    static void postProgress(ProgressParams progressParams) {
        // current is read when the post runs, not when it was queued, so the message reaches
        // whichever screen is in front at that moment.
        mainHandler.post(() -> {
            if (current != null) current.onProgressReceived(progressParams);
        });
    }

    static void postMessage(String message) {
        mainHandler.post(() -> {
            if (current != null) current.onMessageReceived(message);
        });
    }

    static void postPopup(String title, String text) {
        mainHandler.post(() -> {
            if (current != null) current.onPopupReceived(title, text);
        });
    }

    /** Called when a drive is ready. */
    public void setupDevice() {
    }

    public void onDeviceDetached(UsbDevice usbDevice) {
    }

    protected void onProgressReceived(ProgressParams progressParams) {
    }

    protected void onMessageReceived(String s) {
    }

    protected void onPopupReceived(String title, String str) {
    }
}
