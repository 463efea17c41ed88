/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the app's callers:
 * the handler of page messages that name no registered handler: it answers with an empty string.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
