// Stand-in for the Flutter engine's embedding: key channel responder.
package io.flutter.embedding.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyChannelResponder {
    /** Each (callback, handled) pair handed to a. */
    public static final List<List<?>> got = new ArrayList<>();

    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) {
        got.add(Arrays.asList(callback, handled));
    }
}
