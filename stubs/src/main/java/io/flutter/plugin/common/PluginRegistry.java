/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. The old plugin registration API (Registrar), named by the app's
 * registerWith; nothing here calls it.
 */
package io.flutter.plugin.common;

import android.content.Context;

public interface PluginRegistry {

    interface Registrar {
        Context context();

        BinaryMessenger messenger();
    }
}
