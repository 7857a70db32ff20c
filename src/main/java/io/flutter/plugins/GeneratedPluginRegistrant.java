/*
 * Registers the app's Flutter plugins with the engine, as the Flutter tool's generated registrant
 * does.
 */
package io.flutter.plugins;

import flutter.moum.headset_connection_event.HeadsetConnectionEventPlugin;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new HeadsetConnectionEventPlugin());
    }
}
