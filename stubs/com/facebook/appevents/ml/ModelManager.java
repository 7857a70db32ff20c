// Stand-in for the Facebook SDK's on-device ML: model manager task handlers.
package com.facebook.appevents.ml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelManager {
    public static class TaskHandler {
        /** Use case, asset source and version. */
        public String a;
        public String c;
        public int d;
        /** The model delivered to this handler. */
        public Model model;

        public static class Companion {
            /** Each (source, rule name) handed to b. */
            public static final List<List<?>> got = new ArrayList<>();

            /** Keeps the rule's source and name, then runs the delivery. */
            public static void b(String source, String ruleName, Runnable delivery) {
                got.add(Arrays.asList(source, ruleName));
                delivery.run();
            }
        }
    }
}
