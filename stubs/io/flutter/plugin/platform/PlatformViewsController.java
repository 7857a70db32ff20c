// Stand-in for the Flutter engine: PlatformViewsController.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int calls;

    // The callers don't tell what c does; it only counts the calls.
    public static void c(PlatformViewsController controller) {
        controller.calls++;
    }
}
