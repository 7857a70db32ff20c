// Stand-in for the Facebook SDK's on-device ML: a model built from named weights.
package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Map;

public class Model {
    /** Renames applied to weight names before a model is built. */
    public static Map<String, String> m = new HashMap<>();

    public final Map<String, MTensor> weights;

    public Model(Map<String, MTensor> weights) {
        this.weights = weights;
    }
}
