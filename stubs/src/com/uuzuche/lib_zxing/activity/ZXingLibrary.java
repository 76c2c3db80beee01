// Replacement for lib_zxing: reads the screen size that the scanner lays out with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static int screenWidth, screenHeight;

    public static void initDisplayOpinion(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }
}
