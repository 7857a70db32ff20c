// Stand-in for the Flutter engine's embedding: keyboard manager types.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
        }
    }
}
