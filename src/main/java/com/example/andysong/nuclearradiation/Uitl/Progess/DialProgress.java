/*
 * setValue2 stores the value, refreshes the accessibility description and requests a redraw;
 * onDraw then paints the grey track, the value arc over it and the value text.
 */
package com.example.andysong.nuclearradiation.Uitl.Progess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dial of the dose rate (uSv/h): an arc filled up to the value on a scale of 0 to 1, and the
 * value as text in its middle.
 */
public class DialProgress extends View {
    private static final double MAX = 1.0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double value;

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue2(double value) {
        this.value = value;
        setContentDescription(getText());
        invalidate();
    }

    public double getValue() {
        return value;
    }

    public String getText() {
        // Uses the default locale, so the decimal separator can be a comma.
        return String.format("%.2f uSv/h", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 10 px inset on each side is more than half of the 16 px stroke, so the arc is not
        // clipped at the view's edges.
        float size = Math.min(getWidth(), getHeight()) - 20;
        RectF oval = new RectF(10, 10, 10 + size, 10 + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
        paint.setColor(Color.LTGRAY);
        // Starts at 135 degrees and sweeps 270, which leaves a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        // Orange only above 0.15; exactly 0.15 is still blue.
        paint.setColor(value > 0.15 ? Color.rgb(0xEF, 0x6C, 0x00) : Color.rgb(0x1E, 0x88, 0xE5));
        // Example: value 0.5 sweeps 135 degrees, and any value above MAX fills the whole track.
        canvas.drawArc(oval, 135, (float) (270 * Math.min(value, MAX) / MAX), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        canvas.drawText(getText(), oval.centerX(), oval.centerY(), paint);
    }
}
