/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the app's callers: a WebView with a
 * message bridge between the page and the app.
 * - Page to app: the page calls WebViewJavascriptBridge.callHandler(name, data, callback) (or
 *   send(data, callback)); the message reaches the BridgeHandler registered under that name
 *   (registerHandler), else the default handler (setDefaultHandler), on the main thread, and the
 *   handler's answer goes back to the page's callback. dispatchPageMessage(name, data, callback)
 *   is that same delivery, as the page makes it: a run or test without a page engine calls it.
 * - App to page: callHandler(name, data, callback) calls the page's
 *   WebViewJavascriptBridge.registerHandler(name, fn) handler (or the function given to init);
 *   messages sent before the page has loaded wait until it has.
 * The script that gives the page its WebViewJavascriptBridge object is put in by
 * BridgeWebViewClient when a page has loaded (it then fires "WebViewJavascriptBridgeReady").
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,receive=null;"
            + "function post(m){AndroidJsBridge.send(JSON.stringify(m));}"
            + "function text(d){return d==null||typeof d==='string'?d:JSON.stringify(d);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(fn){receive=fn;},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:text(data)};"
            + "if(cb){m.callbackId='cb_'+(++seq);callbacks[m.callbackId]=cb;}post(m);},"
            + "send:function(data,cb){this.callHandler(null,data,cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:text(d)});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:receive;if(h)h(m.data,reply);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pageAnswers = new HashMap<>();
    private final List<String> queued = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean pageReady;
    private long callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "AndroidJsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) handlers.remove(handlerName);
        else handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * A message from the page: to the handler registered under handlerName, else to the default
     * handler; its answer goes to pageCallback (may be null).
     */
    public void dispatchPageMessage(String handlerName, String data, CallBackFunction pageCallback) {
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) handler = defaultHandler;
        CallBackFunction answer = pageCallback != null ? pageCallback : new CallBackFunction() {
            @Override
            public void onCallBack(String ignored) {
            }
        };
        if (handler != null) handler.handler(data, answer);
    }

    /** Calls the page's handler of that name; its answer comes back to callback (may be null). */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String id = "native_" + (++callbackSeq);
                pageAnswers.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        toPage(message.toString());
    }

    private void toPage(String messageJson) {
        if (!pageReady) {
            queued.add(messageJson);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(messageJson) + ");", null);
    }

    void onPageStarted() {
        pageReady = false;
    }

    void onPageFinished() {
        evaluateJavascript(PAGE_SCRIPT, null);
        pageReady = true;
        List<String> waiting = new ArrayList<>(queued);
        queued.clear();
        for (String message : waiting) toPage(message);
    }

    /** What the page script reaches (on the WebView's JavaBridge thread). */
    private class PageSide {
        @JavascriptInterface
        public void send(final String messageJson) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    fromPage(messageJson);
                }
            });
        }
    }

    private void fromPage(String messageJson) {
        final JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = pageAnswers.remove(responseId);
            if (callback != null) callback.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        dispatchPageMessage(message.isNull("handlerName") ? null : message.optString("handlerName"),
                message.isNull("data") ? null : message.optString("data"),
                callbackId == null ? null : new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", data);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        toPage(response.toString());
                    }
                });
    }
}
