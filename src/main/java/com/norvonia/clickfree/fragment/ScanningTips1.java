package com.norvonia.clickfree.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.R;

/**
 * Scanning tip page 1.
 */
public class ScanningTips1 extends Fragment {
    public ScanningTips1() {
        super(R.layout.scanning_tips_first);
    }

    public static ScanningTips1 newInstance(String text) {
        ScanningTips1 page = new ScanningTips1();
        Bundle args = new Bundle();
        args.putString("text", text);
        page.setArguments(args);
        return page;
    }
}
