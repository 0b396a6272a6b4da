/*
 * Draws a percentage ring. setProgress clamps the value to 0 to 100 and invalidates. onDraw paints
 * a light gray full circle, a primary-coloured arc sized by progress, and the number with a
 * percent sign in the centre.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evnetix.quanyou.R;

/**
 * 圆环进度（0-100），中间显示百分比，用于好评率
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // Out-of-range values are clamped: -5 gives 0 and 130 gives 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 4;
        // The ring fits the smaller side and is anchored at the top-left, so a non-square view
        // leaves the rest of its area empty.
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke so the 4dp line stays inside the view's bounds.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // The arc starts at -90 degrees, which is twelve o'clock, and runs clockwise: progress 25
        // sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting the average of descent and ascent centres the glyphs vertically on the
        // middle line.
        canvas.drawText(progress + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
