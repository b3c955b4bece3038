package com.norvonia.clickfree.image_scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.opencv.core.Point;

import java.util.Map;

/**
 * Draws the page's four corners, joined, over the picture of a scanned document.
 */
public class PaperRectangle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<Integer, Point> corners;
    private float scaleX = 1, scaleY = 1;

    public PaperRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        paint.setStrokeWidth(6);
    }

    /** The corners (keys 0 to 3 around the page) in the coordinates of a picture of that size. */
    public void setCorners(Map<Integer, Point> corners, int pictureWidth, int pictureHeight) {
        this.corners = corners;
        scaleX = pictureWidth > 0 ? 1f / pictureWidth : 1;
        scaleY = pictureHeight > 0 ? 1f / pictureHeight : 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (corners == null) return;
        for (int i = 0; i < 4; i++) {
            Point a = corners.get(i), b = corners.get((i + 1) % 4);
            canvas.drawLine((float) a.x * scaleX * getWidth(), (float) a.y * scaleY * getHeight(),
                    (float) b.x * scaleX * getWidth(), (float) b.y * scaleY * getHeight(), paint);
        }
    }
}
