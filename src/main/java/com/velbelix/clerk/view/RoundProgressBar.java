/*
 * Draws a full light-grey ring and, over it, an arc in font_color_1. Both use the same stroke
 * width, and the arc's sweep is the progress times 3.6 degrees. setProgress clamps the value,
 * stores it and invalidates. onDraw works out the largest square that fits centred inside the
 * padding again on every draw.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.velbelix.clerk.R;

/**
 * A ring that fills clockwise from the top with the share given to setProgress (0 to 100). The
 * figure itself is shown by a separate TextView.
 */
public class RoundProgressBar extends View {
    private static final float RING_WIDTH_DP = 8f;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * A percentage from 0 to 100 after clamping, not a fraction from 0 to 1.
     */
    private double progress;

    public RoundProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // One width for both paints so the arc lies exactly over the ring.
        float width = RING_WIDTH_DP * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        // Round caps stick out half a stroke past each end of the sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.font_color_1));
    }

    /**
     * Sets the filled share, for example 35.5 for 35.5%; values outside 0 to 100 are clamped.
     */
    public void setProgress(double percent) {
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke;
        // otherwise the outer half of the ring would be cut off at the square's edge.
        float half = ringPaint.getStrokeWidth() / 2;
        // Example: a 200x120 view without padding gives size 120, left 40 and top 0; with a 24px
        // stroke (half 12), the oval runs from (52,12) to (148,108).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The start angle of -90 is twelve o'clock, because 0 is three o'clock; a positive sweep
        // runs clockwise. For example, 35.5 gives 127.8 degrees.
        canvas.drawArc(oval, -90, (float) (progress * 360 / 100), false, progressPaint);
    }
}
