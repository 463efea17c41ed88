/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the app's callers:
 * a handler of the messages a page sends under its name; it answers through the function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
