package com.norvonia.clickfree.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.R;

/**
 * Scanning tip page 2.
 */
public class ScanningTips2 extends Fragment {
    public ScanningTips2() {
        super(R.layout.scanning_tips_second);
    }

    public static ScanningTips2 newInstance(String text) {
        ScanningTips2 page = new ScanningTips2();
        Bundle args = new Bundle();
        args.putString("text", text);
        page.setArguments(args);
        return page;
    }
}
