/*
 * Writes debug messages under a fixed tag. A null message is logged as "null".
 */
package com.mellevel.bipolite.widget.picker.androidpicker.common.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "picker";

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
