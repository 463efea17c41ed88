/*
 * Uses an activity lifecycle callback to wrap each resumed activity's window callback in a proxy
 * that drops touch-down events arriving too soon after the previous one. One instance holds the
 * last accepted down time, so the interval spans every activity it has wrapped. All other window
 * callback calls pass straight to the wrapped callback.
 */
package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Drops a second tap that lands within {@link #MIN_INTERVAL} ms of the previous one in any
 * activity, so a quick double tap cannot open a screen or send a request twice.
 */
public class ClickCheckUtil {

    static final long MIN_INTERVAL = 300;

    /**
     * Event time of the last accepted ACTION_DOWN, on the uptime clock that MotionEvent uses; it
     * is zero until the first tap.
     */
    private long lastDown;

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Window window = activity.getWindow();
                // Wrapping only when the current callback is not already a proxy keeps repeated
                // resumes from stacking one proxy over another.
                if (window != null && !Proxy.isProxyClass(window.getCallback().getClass())) {
                    window.setCallback(guard(window.getCallback()));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    private Window.Callback guard(final Window.Callback callback) {
        return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchTouchEvent".equals(method.getName()) && args[0] instanceof MotionEvent
                                && ((MotionEvent) args[0]).getActionMasked() == MotionEvent.ACTION_DOWN) {
                            long now = ((MotionEvent) args[0]).getEventTime();
                            // A dropped down returns true, which marks it consumed, and leaves
                            // lastDown unchanged. With a down accepted at 1000 ms, one at 1250 ms
                            // (250 < 300) is dropped, and one at 1320 ms (320 after 1000) passes.
                            // A zero or negative gap also passes and resets the mark.
                            if (lastDown > 0 && now - lastDown > 0 && now - lastDown < MIN_INTERVAL) {
                                return true;
                            }
                            lastDown = now;
                        }
                        try {
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so that the callback's own exception
                            // reaches the caller.
                            throw e.getCause();
                        }
                    }
                });
    }
}
