// Stand-in for the Facebook SDK: Utility.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.Map;

public final class Utility {
    /** The map as one JSON object string. */
    public static String H(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
