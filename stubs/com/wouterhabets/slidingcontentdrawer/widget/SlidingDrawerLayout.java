/*
 * Stand-in for the slidingcontentdrawer library (com.wouterhabets:slidingcontentdrawer), which no
 * registry serves. The first child is the menu, the last child the content; opening the drawer
 * slides the content aside and shows the menu under it.
 */
package com.wouterhabets.slidingcontentdrawer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingDrawerLayout extends FrameLayout {
    private static final float OPEN_FRACTION = 0.7f;
    private boolean open;

    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return open;
    }

    public void openDrawer() {
        setOpen(true);
    }

    public void closeDrawer() {
        setOpen(false);
    }

    public void toggleDrawer() {
        setOpen(!open);
    }

    private void setOpen(boolean open) {
        this.open = open;
        if (getChildCount() < 2) {
            return;
        }
        View menu = getChildAt(0);
        View content = getChildAt(getChildCount() - 1);
        menu.setVisibility(open ? VISIBLE : INVISIBLE);
        // The content moves at once, with no sliding animation as in the library.
        content.setTranslationX(open ? getWidth() * OPEN_FRACTION : 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOpen(false);
    }
}
