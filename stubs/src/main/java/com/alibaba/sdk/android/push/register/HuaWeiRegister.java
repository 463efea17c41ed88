/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), a plain stand-in: there is no
 * push service here. Registering the Huawei channel does nothing.
 */
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
