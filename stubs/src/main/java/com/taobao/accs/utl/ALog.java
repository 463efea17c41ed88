/*
 * Stand-in for the ACCS SDK's logger (com.taobao.accs.utl.ALog), written from its one caller
 * (dexopt.DexOptThread): debug lines to Logcat.
 */
package com.taobao.accs.utl;

import android.util.Log;

public final class ALog {

    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
