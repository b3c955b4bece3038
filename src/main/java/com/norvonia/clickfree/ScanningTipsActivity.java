/*
 * Pages through four scanning-tip fragments in a ViewPager, with a page indicator added as a child
 * view at its bottom. Back and home buttons leave the screen, and onResume closes it when the
 * shared Util.isHome flag is set, the same home handling the other screens use.
 */
package com.norvonia.clickfree;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvonia.clickfree.fragment.ScanningTips1;
import com.norvonia.clickfree.fragment.ScanningTips2;
import com.norvonia.clickfree.fragment.ScanningTips3;
import com.norvonia.clickfree.fragment.ScanningTips4;
import com.norvonia.clickfree.util.Util;
import com.norvonia.clickfree.viewpager.ViewPagerIndicator;

public class ScanningTipsActivity extends AppCompatActivity {
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_tips_activty);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        btnBack=findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.isHome=true;
                finish();
            }
        });

        // Full width, content height and bottom gravity set where the ViewPager places the
        // indicator within its bounds.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        params.height = ViewPager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        viewPager.addView(new ViewPagerIndicator(this), params);

    }
    @Override
    protected void onResume() {
        super.onResume();

        if(Util.isHome)
        {
            finish();
        }
    }
    private static class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Must match the number of branches in getItem; raising it without adding a branch yields
         * ScanningTips1 for the new positions.
         */
        private static final int NUM_PAGES = 4;

        private PagerAdapter(FragmentManager fm) {
            // FragmentPagerAdapter keeps created fragments in the FragmentManager and reuses them,
            // so getItem runs only when a page's fragment is not already there.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position maps to its own fragment class with a label such as "Page Number 2"
            // for position 2; any other position falls back to the first tip.
            if(position==0)
            return ScanningTips1.newInstance("Page Number " + position);
            else if(position==1)
                return ScanningTips2.newInstance("Page Number " + position);
            else if(position==2)
                return ScanningTips3.newInstance("Page Number " + position);
            else if(position==3)
                return ScanningTips4.newInstance("Page Number " + position);
            return ScanningTips1.newInstance("Page Number " + position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
