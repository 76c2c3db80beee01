// Replacement for MPAndroidChart's Easing: the easing names that the charts are animated with.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInSine }
}
