/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. The engine's messenger that channels are opened on; channels here
 * are matched by name (see MethodChannel.invokeFromDart, EventChannel.listenFromDart).
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
