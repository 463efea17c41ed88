/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. What an ActivityAware plugin gets: the activity.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
