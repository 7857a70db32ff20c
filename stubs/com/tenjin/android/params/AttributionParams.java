// Stand-in for the Tenjin SDK: AttributionParams' executor.
package com.tenjin.android.params;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AttributionParams {
    public static final ExecutorService e = Executors.newSingleThreadExecutor();
}
