/*
 * Pixel helpers over the display metrics of MyApplication.mApplication, so they need the
 * Application's onCreate to have run first.
 */
package com.galnovio.queenmall.util;

import android.util.DisplayMetrics;

import com.galnovio.queenmall.MyApplication;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return MyApplication.mApplication.getResources().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        // Adds 0.5 before the cast to round to nearest for non-negative dp: 10 dp at density 2.75
        // gives 27.5 + 0.5, cast to 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    /** 屏幕宽度（像素） */
    public static int getWindowWidth() {
        return metrics().widthPixels;
    }
}
