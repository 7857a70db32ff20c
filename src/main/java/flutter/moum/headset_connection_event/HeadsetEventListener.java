/*
 * Callbacks fired when a headset connects or disconnects.
 */
package flutter.moum.headset_connection_event;

public interface HeadsetEventListener {
    void onHeadsetConnected();
    void onHeadsetDisconnected();
}
