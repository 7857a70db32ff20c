// Stand-in for the Tenjin SDK: TenjinStartup.
package com.tenjin.android.utils;

public class TenjinStartup {
    public int calls;

    // The callers don't tell what a() starts; it only counts the calls.
    public void a() {
        calls++;
    }
}
