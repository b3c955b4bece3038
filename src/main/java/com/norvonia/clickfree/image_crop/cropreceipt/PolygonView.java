package com.norvonia.clickfree.image_crop.cropreceipt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.opencv.core.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Four corner points over the picture, joined by lines, that the user drags onto the corners of
 * the receipt. Keys 0 to 3 are top-left, top-right, bottom-right and bottom-left.
 */
public class PolygonView extends FrameLayout {
    private static final float TOUCH_RADIUS = 60;
    private final Map<Integer, Point> points = new HashMap<>();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint corner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragged = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        line.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        line.setStrokeWidth(4);
        corner.setColor(Color.rgb(0xFF, 0x6F, 0x00));
    }

    public void setPoints(Map<Integer, Point> newPoints) {
        points.clear();
        for (Map.Entry<Integer, Point> entry : newPoints.entrySet()) {
            points.put(entry.getKey(), entry.getValue().clone());
        }
        invalidate();
    }

    public Map<Integer, Point> getListPoint() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() < 4) return;
        for (int i = 0; i < 4; i++) {
            Point a = points.get(i), b = points.get((i + 1) % 4);
            canvas.drawLine((float) a.x, (float) a.y, (float) b.x, (float) b.y, line);
        }
        for (Point p : points.values()) canvas.drawCircle((float) p.x, (float) p.y, 16, corner);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                for (Map.Entry<Integer, Point> entry : points.entrySet()) {
                    if (Math.hypot(entry.getValue().x - event.getX(), entry.getValue().y - event.getY()) < TOUCH_RADIUS) {
                        dragged = entry.getKey();
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                points.get(dragged).x = Math.max(0, Math.min(getWidth(), event.getX()));
                points.get(dragged).y = Math.max(0, Math.min(getHeight(), event.getY()));
                invalidate();
                return true;
            default:
                dragged = -1;
                return false;
        }
    }
}
