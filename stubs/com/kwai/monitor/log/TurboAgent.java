/* Stand-in for the attribution SDK's TurboAgent: keeps the configuration it was started with. */
package com.kwai.monitor.log;

public class TurboAgent {
    /** The configurations init was given, in order. */
    public static final java.util.List<TurboConfig> inits = new java.util.ArrayList<>();

    public static void init(TurboConfig config) {
        inits.add(config);
    }
}
