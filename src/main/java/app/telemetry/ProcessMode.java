/*
 * Process modes registered by name in a static map as each one is constructed; the static block
 * creates APP, kept in app, and KILLSWITCH, reachable only through the map.
 */
package app.telemetry;

import java.util.HashMap;

public final class ProcessMode {
    public static final HashMap<String, ProcessMode> cache = new HashMap<>();
    public static final HashMap otherModes = new HashMap<>();
    public static final ProcessMode app;
    public final String name;

    public ProcessMode(String name)
    {
        this.name = name;
        // A repeated name replaces the earlier map entry.
        cache.put(name, this);
    }

    @Override
    public final String toString() {
        return name;
    }

    static {
        app = new ProcessMode("APP");
        new ProcessMode("KILLSWITCH");
    }
}
