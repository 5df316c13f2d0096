/*
 * Writes info-level logs, under the fixed tag "LogUtil" unless a tag is passed in.
 */
package com.galnovio.queenmall.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
