/*
 * Captures a throwable for the crash listeners. The constructor copies its message and class name
 * and stamps the wall-clock time; breadcrumbs, params and extras start as empty, mutable
 * collections.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An error handed to the crash listeners; name "uncaught" marks a crash. */
public final class CrashReport {
    public final String name;
    public final List breadcrumbs = new ArrayList();
    public final long timestamp = System.currentTimeMillis();
    public final String message;
    public final String detail;
    public final Throwable throwable;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> extras = new HashMap<>();

    public CrashReport(final String name, final Throwable throwable) {
        this.name = name;
        this.throwable = throwable;
        // getMessage may return null, so message can be null, while a null throwable throws here.
        this.message = throwable.getMessage();
        this.detail = throwable.getClass().getName();
    }
}
