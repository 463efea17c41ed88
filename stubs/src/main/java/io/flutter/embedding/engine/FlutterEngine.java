/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. The engine holds the plugins added to it: an added plugin is
 * attached to the engine at once (onAttachedToEngine, with the application context and the
 * engine's messenger) and, if it is ActivityAware, to the activity the engine is attached to.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {

    private final Context applicationContext;
    private final BinaryMessenger messenger = new BinaryMessenger() { };
    private final Plugins plugins = new Plugins();
    private Activity activity;

    public FlutterEngine(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        for (FlutterPlugin plugin : plugins.added) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding());
        }
    }

    public void detachFromActivity() {
        if (activity == null) return;
        for (FlutterPlugin plugin : plugins.added) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
        }
        activity = null;
    }

    /** Detaches every plugin from the engine. */
    public void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : plugins.added) plugin.onDetachedFromEngine(engineBinding());
        plugins.added.clear();
    }

    private FlutterPlugin.FlutterPluginBinding engineBinding() {
        return new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    private ActivityPluginBinding activityBinding() {
        final Activity attached = activity;
        return new ActivityPluginBinding() {
            @Override
            public Activity getActivity() {
                return attached;
            }
        };
    }

    /** The plugins of this engine. */
    public class Plugins {
        private final List<FlutterPlugin> added = new ArrayList<>();

        public void add(FlutterPlugin plugin) {
            if (added.contains(plugin)) return;
            added.add(plugin);
            plugin.onAttachedToEngine(engineBinding());
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding());
            }
        }
    }
}
