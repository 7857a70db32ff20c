// Stand-in for the Facebook SDK: crash shield that remembers which classes crashed.
package com.facebook.internal.instrument.crashshield;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShieldHandler {
    /** Each class marked as crashing, with the Throwable that marked it. */
    public static final Map<Class<?>, Throwable> crashed = new ConcurrentHashMap<>();

    public static boolean b(Class<?> c) {
        return crashed.containsKey(c);
    }

    public static void a(Class<?> c, Throwable t) {
        crashed.put(c, t);
    }
}
