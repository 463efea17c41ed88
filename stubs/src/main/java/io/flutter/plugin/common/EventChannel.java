/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. An event channel by name, with the stream handler that feeds the Dart side.
 *
 * Playing the Dart side: EventChannel.listenFromDart(channelName, arguments, sink) starts listening
 * (the handler last set on that name gets onListen with the given sink, which then sees every
 * event sent), and EventChannel.cancelFromDart(channelName, arguments) stops it (onCancel).
 * Both return false when no handler is set on that name.
 */
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventChannel {

    private static final Map<String, List<EventChannel>> OPEN = new HashMap<>();

    private final BinaryMessenger messenger;
    private final String name;
    private StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets (or, with null, removes) the handler that feeds this channel. */
    public void setStreamHandler(StreamHandler handler) {
        this.handler = handler;
        synchronized (OPEN) {
            List<EventChannel> channels = OPEN.get(name);
            if (channels == null) OPEN.put(name, channels = new ArrayList<>());
            channels.remove(this);
            if (handler != null) channels.add(this);
        }
    }

    public static boolean listenFromDart(String channelName, Object arguments, EventSink sink) {
        StreamHandler target = handlerOf(channelName);
        if (target != null) target.onListen(arguments, sink);
        return target != null;
    }

    public static boolean cancelFromDart(String channelName, Object arguments) {
        StreamHandler target = handlerOf(channelName);
        if (target != null) target.onCancel(arguments);
        return target != null;
    }

    private static StreamHandler handlerOf(String channelName) {
        synchronized (OPEN) {
            List<EventChannel> channels = OPEN.get(channelName);
            return channels == null || channels.isEmpty() ? null : channels.get(channels.size() - 1).handler;
        }
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where the handler sends its events. */
    public interface EventSink {
        void success(Object event);
    }
}
