/*
 * Stand-in for the RoundCornerProgressBar library, of which only the generated R class is in the
 * tree (src/main/java/moe/dormetro/roundcornerprogressbar/R.java): a bar with round corners
 * filled to its progress, a fraction of 1 as its caller passes it (0.5 fills half), styled by its rcpb_* attributes.
 */
package moe.dormetro.roundcornerprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgressBar);
        progress = a.getFloat(R.styleable.RoundCornerProgressBar_rcpb_progress, 0);
        progressPaint.setColor(a.getColor(R.styleable.RoundCornerProgressBar_rcpb_progress_color, Color.rgb(0x1E, 0x88, 0xE5)));
        strokePaint.setColor(a.getColor(R.styleable.RoundCornerProgressBar_rcpb_stroke_color, Color.LTGRAY));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.RoundCornerProgressBar_rcpb_stroke_width, 2));
        a.recycle();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth() * progress, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
    }
}
