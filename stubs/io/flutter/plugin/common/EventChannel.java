// Stand-in for the Flutter engine's EventChannel: only the sink that plugins send events to.
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
        void success(Object event);
    }
}
