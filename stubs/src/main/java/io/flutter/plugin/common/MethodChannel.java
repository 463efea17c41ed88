/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. A method channel by name, with the handler that answers the Dart side's calls.
 *
 * Playing the Dart side: MethodChannel.invokeFromDart(channelName, new MethodCall(method, arguments),
 * result) delivers the call to the handler last registered on that channel name (as the engine
 * would, on the calling thread: use the main thread) and the handler answers through result;
 * with no handler there, result.notImplemented() is called, as a Dart caller would see it.
 */
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodChannel {

    private static final Map<String, List<MethodChannel>> OPEN = new HashMap<>();

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets (or, with null, removes) the handler of the calls that come on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        synchronized (OPEN) {
            List<MethodChannel> channels = OPEN.get(name);
            if (channels == null) OPEN.put(name, channels = new ArrayList<>());
            channels.remove(this);
            if (handler != null) channels.add(this);
        }
    }

    /** Delivers a call from the (absent) Dart side to the handler registered on channelName. */
    public static void invokeFromDart(String channelName, MethodCall call, Result result) {
        MethodCallHandler target = null;
        synchronized (OPEN) {
            List<MethodChannel> channels = OPEN.get(channelName);
            if (channels != null && !channels.isEmpty()) target = channels.get(channels.size() - 1).handler;
        }
        if (target == null) result.notImplemented();
        else target.onMethodCall(call, result);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
