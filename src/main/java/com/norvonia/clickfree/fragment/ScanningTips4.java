package com.norvonia.clickfree.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.R;

/**
 * Scanning tip page 4.
 */
public class ScanningTips4 extends Fragment {
    public ScanningTips4() {
        super(R.layout.scanning_tips_forth);
    }

    public static ScanningTips4 newInstance(String text) {
        ScanningTips4 page = new ScanningTips4();
        Bundle args = new Bundle();
        args.putString("text", text);
        page.setArguments(args);
        return page;
    }
}
