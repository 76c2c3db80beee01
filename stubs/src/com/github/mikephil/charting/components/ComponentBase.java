// Replacement for MPAndroidChart's ComponentBase: what every chart part has (shown, text colour
// and size).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * The library clamps text size to 6 to 24 dp, but here any size is kept.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSizePx(Resources res) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTextSize, res.getDisplayMetrics());
    }
}
