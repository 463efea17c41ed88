/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), a plain stand-in: there is no Xiaomi push
 * here, so there are no Xiaomi notifications to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void clearNotification(Context context) {
    }
}
