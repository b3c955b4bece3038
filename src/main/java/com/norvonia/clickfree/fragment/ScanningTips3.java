package com.norvonia.clickfree.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.R;

/**
 * Scanning tip page 3.
 */
public class ScanningTips3 extends Fragment {
    public ScanningTips3() {
        super(R.layout.scanning_tips_third);
    }

    public static ScanningTips3 newInstance(String text) {
        ScanningTips3 page = new ScanningTips3();
        Bundle args = new Bundle();
        args.putString("text", text);
        page.setArguments(args);
        return page;
    }
}
