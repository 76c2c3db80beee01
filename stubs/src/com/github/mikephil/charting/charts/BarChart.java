// Replacement for MPAndroidChart's BarChart: draws each entry as a bar from the axis up to its
// value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, DataSet<? extends Entry> set) {
        // Bars are 0.8 of an x step wide here, while the library's default bar width is 0.85.
        float half = (px(1) - px(0)) * 0.4f;
        for (Entry e : set.getValues()) {
            canvas.drawRect(px(e.getX()) - half, py(e.getY()), px(e.getX()) + half, py(0), mPaint);
        }
    }
}
