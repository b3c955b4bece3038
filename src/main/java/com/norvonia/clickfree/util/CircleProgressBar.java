/*
 * Draws a full grey ring as the track, with an arc over it that starts at twelve o'clock and
 * sweeps clockwise. setMax and setProgress store their values and call invalidate so that onDraw
 * repaints.
 */
package com.norvonia.clickfree.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the progress against its maximum.
 */
public class CircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(12);
        track.setColor(Color.LTGRAY);
        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(12);
        fill.setColor(Color.rgb(0xFF, 0x6F, 0x00));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above max are capped when set: 150 with a max of 100 stores 100 and draws a full
        // ring.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6-pixel inset is half the 12-pixel stroke, so the ring's outer edge meets the view's
        // bounds instead of being clipped.
        oval.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawOval(oval, track);
        // The sweep is 360 times progress over max, so 25 of 100 gives 90 degrees; a max of zero
        // draws no arc instead of dividing by zero.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, fill);
    }
}
