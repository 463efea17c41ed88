/*
 * Writes error logs under one fixed tag and info logs under the caller's tag; String.valueOf turns
 * a null message into "null".
 */
package com.mellevel.bipolite.utils;

import android.util.Log;

public class HnLogUtils {

    private static final String TAG = "HnLog";

    private HnLogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
