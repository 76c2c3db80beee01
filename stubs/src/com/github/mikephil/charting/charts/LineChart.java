// Replacement for MPAndroidChart's LineChart: joins each data set's entries with a line, filled
// down to the axis if the set asks for it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, DataSet<? extends Entry> set) {
        // No circle is drawn at any entry here, though the library draws them by default.
        Path path = new Path();
        for (Entry e : set.getValues()) {
            if (path.isEmpty()) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
        canvas.drawPath(path, mPaint);
        if (((LineDataSet) set).isDrawFilledEnabled()) {
            path.lineTo(px(set.getValues().get(set.getEntryCount() - 1).getX()), py(0));
            path.lineTo(px(set.getValues().get(0).getX()), py(0));
            path.close();
            mPaint.setStyle(Paint.Style.FILL);
            // Alpha 85 matches the library's default fill alpha.
            mPaint.setAlpha(85);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
