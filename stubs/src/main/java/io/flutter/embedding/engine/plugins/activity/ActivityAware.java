/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. A plugin that the engine also attaches to its activity.
 */
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
