/*
 * Counts started activities through lifecycle callbacks it registers on the Application. When the
 * count goes from 0 to 1, every listener gets onBecameForeground; when it falls back to 0, every
 * listener gets onBecameBackground. get creates and registers a new instance the first time, and
 * again whenever it is passed a different Application. Listeners sit in a CopyOnWriteArrayList, so
 * one can be added while a notification loop runs.
 */
package com.mellevel.bipolite.myapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (the first activity starts) and when
 * it goes to the background (the last started activity stops). One instance per application.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts the activities between onStart and onStop. When one activity opens another, the new
     * one starts before the old one stops, so the count stays above 0 and no background event
     * fires.
     */
    private int started;

    private ForegroundCallbacks(Application application) {
        this.application = application;
    }

    public static synchronized ForegroundCallbacks get(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ForegroundCallbacks(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value, so only the start that moves the count from 0 to 1
        // notifies.
        if (started++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps the count from going negative when a stop arrives without a
        // matching start, such as for an activity started before registration.
        if (started > 0 && --started == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
