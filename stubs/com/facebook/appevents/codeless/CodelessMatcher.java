// Stand-in for the Facebook SDK: CodelessMatcher.
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public int calls;

    // The callers don't tell what b() matches; it only counts the calls.
    public void b() {
        calls++;
    }
}
