// Stand-in for the connectivity_plus Flutter plugin: ConnectivityBroadcastReceiver's sink and connectivity.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver {
    public EventChannel.EventSink h;
    public Connectivity g;
}
