/*
 * On attach the view finds its pager, either its parent or the first ViewPager among its siblings,
 * and registers a page listener that only invalidates; it unregisters on detach. Each onDraw asks
 * getPages for the adapter's page count and the current item, then lays the dots out in a centred
 * row. Without a pager or an adapter, getPages reports zero pages and nothing is drawn.
 */
package com.norvonia.clickfree.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of the pager it belongs to, the current page's marked. Inside a ViewPager it
 * is a decor view; elsewhere it follows the ViewPager beside it.
 */
@ViewPager.DecorView
public class ViewPagerIndicator extends View {
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private final ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp is converted to pixels, so the dots keep the same physical size across screen
        // densities.
        setMinimumHeight((int) (24 * getResources().getDisplayMetrics().density));
    }

    /** A row of dots: as wide as it is given, as high as its minimum height unless told otherwise. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent instanceof ViewPager) {
            pager = (ViewPager) parent;
        } else {
            // The loop stops at the first ViewPager it finds, because its condition also checks
            // that pager is still null.
            for (int i = 0; i < parent.getChildCount() && pager == null; i++) {
                if (parent.getChildAt(i) instanceof ViewPager) pager = (ViewPager) parent.getChildAt(i);
            }
        }
        // The listener is registered here and removed in onDetachedFromWindow, so the pager stops
        // holding this view once it leaves the window.
        if (pager != null) pager.addOnPageChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) pager.removeOnPageChangeListener(listener);
        super.onDetachedFromWindow();
    }

    /** The page count and the current page, as the dots show them. */
    public int[] getPages() {
        if (pager == null || pager.getAdapter() == null) return new int[]{0, 0};
        return new int[]{pager.getAdapter().getCount(), pager.getCurrentItem()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] pages = getPages();
        // The radius is a quarter of the height, so each dot spans half the height; centres sit
        // four radii apart, which leaves two radii of space between dots.
        float radius = getHeight() / 4f, gap = radius * 4;
        // Centres the row: a width of 400, a height of 40 and 3 pages give radius 10, gap 40 and
        // start 200 - 40 = 160, so the dots sit at 160, 200 and 240.
        float start = getWidth() / 2f - gap * (pages[0] - 1) / 2f;
        for (int i = 0; i < pages[0]; i++) {
            dot.setColor(i == pages[1] ? Color.rgb(0x1E, 0x88, 0xE5) : Color.LTGRAY);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, dot);
        }
    }
}
