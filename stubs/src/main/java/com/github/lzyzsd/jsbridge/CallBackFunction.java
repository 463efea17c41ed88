/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the app's callers:
 * the answer to one bridge message (to the page, or from it).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
