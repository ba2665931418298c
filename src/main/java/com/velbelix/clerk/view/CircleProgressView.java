/*
 * Draws a white disc with an arc stroke on it; while idle, the sweep follows pullProgress, and
 * while spinning it is a fixed 270 degrees. The spin runs on a separate thread that executes
 * run(), which turns startAngle and posts redraws while onDraw reads both fields on the UI thread.
 * setOnDraw(true) has to come before the thread starts, or run() ends at once.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.velbelix.clerk.R;

/**
 * The spinner of SuperSwipeRefreshLayout's header. While pulled it shows an arc as long as the
 * pull; once started as a thread with setOnDraw(true) it turns until setOnDraw(false).
 */
class CircleProgressView extends View implements Runnable {
    /**
     * Each frame turns the arc 10 degrees, so a full turn takes 36 frames, at least 576 ms.
     */
    private static final long FRAME_DELAY = 16;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile boolean onDraw;
    private volatile int startAngle;
    private float pullProgress;

    CircleProgressView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.font_color_1));
    }

    void setOnDraw(boolean onDraw) {
        this.onDraw = onDraw;
        if (!onDraw) {
            // The next pull then starts its arc from the top again.
            startAngle = 0;
        }
    }

    void setPullProgress(float progress) {
        // Clamped to 0..1, so a pull of 1.4 draws the same 300-degree arc as a pull of 1.
        pullProgress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    public void run() {
        while (onDraw) {
            // The modulo keeps the angle in 0..350.
            startAngle = (startAngle + 10) % 360;
            postInvalidate();
            try {
                Thread.sleep(FRAME_DELAY);
            } catch (InterruptedException e) {
                // An interrupt ends the spin but leaves onDraw as it was.
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // At density 2 the stroke is 6 px and the inset 12 px, which keeps the arc well inside the
        // disc.
        float inset = arcPaint.getStrokeWidth() * 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, backgroundPaint);
        oval.set((getWidth() - size) / 2f + inset, (getHeight() - size) / 2f + inset,
                (getWidth() + size) / 2f - inset, (getHeight() + size) / 2f - inset);
        // At half pull the sweep is 150 degrees; subtracting 90 below makes the arc start at the
        // top.
        float sweep = onDraw ? 270 : 300 * pullProgress;
        canvas.drawArc(oval, startAngle - 90, sweep, false, arcPaint);
    }
}
