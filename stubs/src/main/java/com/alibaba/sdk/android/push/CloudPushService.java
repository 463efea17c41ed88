/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), a plain stand-in: there is no
 * push service here. The push service the app registers with.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; the callback comes later on the main thread. */
    void register(Context context, CommonCallback callback);

    /** The id the service gave this device, "" while there is none. */
    String getDeviceId();

    /** The app's service that would receive the pushed messages. */
    void setPushIntentService(Class<?> messageReceiver);
}
