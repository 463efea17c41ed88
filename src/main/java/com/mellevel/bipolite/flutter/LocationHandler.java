/*
 * Forwards AMap location fixes to a Flutter event stream and ties the location client to the
 * lifecycle of one activity. setContext registers this handler for activity lifecycle callbacks,
 * and onListen and onCancel set or clear the sink that receives each fix as a map. Resuming,
 * pausing and destroying the activity held in context start, stop and tear down locationClient.
 * Nothing here creates locationClient, so it must be assigned from outside before these calls can
 * act. Teardown also unregisters the callbacks and clears context.
 */
package com.mellevel.bipolite.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import io.flutter.plugin.common.EventChannel;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocationHandler implements io.flutter.plugin.common.EventChannel.StreamHandler,
        AMapLocationListener, Application.ActivityLifecycleCallbacks {
    // 上下文
    public Context context;
    // 定位
    public AMapLocationClient locationClient = null;

    // 事件处理器
    private EventChannel.EventSink events;

    /**
     * Pass the activity whose lifecycle should drive location, because start, stop and destroy
     * compare the activity against context by identity.
     */
    public void setContext(Context context) {
        this.context = context;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    // StreamHandler
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Keeps the sink so onLocationChanged can push to Flutter; a later onListen replaces the
        // earlier sink.
        this.events = events;
    }

    @Override
    public void onCancel(Object arguments) {
        this.events = null;
    }

    // AMapLocationListener
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive while no listener is attached are dropped, not queued; the
        // LinkedHashMap keeps the key order errorCode, latitude, longitude, address.
        if (events != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("errorCode", location.getErrorCode());
            data.put("latitude", location.getLatitude());
            data.put("longitude", location.getLongitude());
            data.put("address", location.getAddress());
            events.success(data);
        }
    }

    // ActivityLifecycleCallbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the activity held in context starts location; callbacks for any other activity fail
        // the identity check and do nothing.
        start(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stop(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        destroy(activity);
    }

    void start(Activity activity) {
        if (context == activity && locationClient != null) {
            locationClient.startLocation();
        }
    }

    void stop(Activity activity) {
        if (context == activity && locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Also unregisters this handler and clears context, so no later callback can match; if
     * locationClient is already null, nothing is torn down and the callbacks stay registered.
     */
    void destroy(Activity activity) {
        if (context == activity && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
            context = null;
        }
    }
}
