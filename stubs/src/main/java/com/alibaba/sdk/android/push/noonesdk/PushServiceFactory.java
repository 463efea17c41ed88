/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), a plain stand-in: there is no
 * push service here. init and the service: registering always fails (onFailed,
 * posted to the main thread) and the device gets no id ("").
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, final CommonCallback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onFailed("-1", "no push service in this build");
                }
            });
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public void setPushIntentService(Class<?> messageReceiver) {
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
