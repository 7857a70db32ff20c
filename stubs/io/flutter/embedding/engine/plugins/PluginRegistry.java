// Stand-in for the Flutter engine's plugin registry: attaches each added plugin to the engine and
// detaches them all when the engine is destroyed.
package io.flutter.embedding.engine.plugins;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> attached = new ArrayList<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(binding);
        attached.add(plugin);
    }

    public void removeAll() {
        for (FlutterPlugin plugin : attached) plugin.onDetachedFromEngine(binding);
        attached.clear();
    }
}
