/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), a plain stand-in: there is no
 * push service here. The answer to a push registration.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
