// Replacement for MPAndroidChart's BarLineChartBase: a view that holds the chart data, axes,
// legend and zoom, and draws the x labels, values and description; the subclasses draw the
// entries. Animations draw the end state at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    protected T mData;
    private float mScaleX = 1f, mScaleY = 1f, mViewX;
    private boolean mDoubleTapToZoom = true, mScaleXEnabled = true, mScaleYEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The legend is kept but never drawn here, unlike the library.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public void setData(T data) {
        mData = data;
        moveViewToX(mViewX);
    }

    public T getData() {
        return mData;
    }

    /**
     * Ignored, so no grid background is ever filled, as the library does when this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Only stored: this stub has no touch handling, so double-tap and pinch never zoom, unlike the
     * library.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Multiplies the current zoom, as the library does. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The focus point x, y is ignored, while the library zooms around it.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
        moveViewToX(mViewX);
    }

    public void fitScreen() {
        mScaleX = 1f;
        mScaleY = 1f;
        mViewX = 0;
        invalidate();
    }

    /** Puts x at the left edge, as far as the zoomed data reaches. */
    public void moveViewToX(float x) {
        float count = mData == null ? 0 : mData.getXMax() + 1;
        mViewX = Math.max(0, Math.min(x, count - count / mScaleX));
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateXY(int durationX, int durationY, Easing.EasingOption optionX, Easing.EasingOption optionY) {
        invalidate();
    }

    protected float px(float x) {
        return (x - mViewX + 0.5f) * getWidth() * mScaleX / (mData.getXMax() + 1);
    }

    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum(mData.getYMin());
        float max = Math.max(mAxisLeft.getAxisMaximum(mData.getYMax()), min + 1e-6f);
        float bottom = getHeight() - 2 * mXAxis.getTextSizePx(getResources());
        return bottom - (y - min) / (max - min) * bottom * 0.9f * mScaleY;
    }

    protected abstract void drawData(Canvas canvas, DataSet<? extends Entry> set);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the library shows a no-data text, while this stub draws nothing.
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float textSize = mXAxis.getTextSizePx(getResources());
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            drawData(canvas, set);
            mPaint.setTextSize(set.getValueTextSize());
            mPaint.setColor(set.getValueTextColor());
            for (Entry e : set.getValues()) {
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - 4, mPaint);
                }
                if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setTextSize(textSize);
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.drawText(String.valueOf(mXAxis.getFormattedLabel(e.getX())), px(e.getX()), getHeight() - textSize, mPaint);
                    mPaint.setTextSize(set.getValueTextSize());
                    mPaint.setColor(set.getValueTextColor());
                }
            }
        }
        if (mDescription.isEnabled()) {
            mPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - mPaint.measureText(mDescription.getText()), getHeight(), mPaint);
        }
    }
}
