package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * The analytics SDK start's performance metrics and the analytics log call (Java: Kotlin cannot
 * declare in kotlin.*). Robolectric loads kotlin.* classes outside its sandbox, so this class names
 * no Android type: logEvent() finds analytics.Analytics through the caller's class loader.
 */
public final class AnalyticsBridge {
    /** Performance metrics handed to the analytics SDK start (EventLogger.performanceMetricsTask): 1 cold start + 2 screen/foreground times. */
    public static final int PERFORMANCE_METRICS = 3;

    private AnalyticsBridge() {
    }

    /** analytics.Analytics.logEvent(Context, String, Map). */
    public static void logEvent(Object context, String name, Map<String, String> params) {
        // The caller's class loader is used, so under Robolectric the sandboxed Context and
        // Analytics are found. A null context throws NullPointerException here.
        ClassLoader loader = context.getClass().getClassLoader();
        try {
            // Loaded without initialization, only to build the method signature.
            Class<?> contextClass = Class.forName("android.content.Context", false, loader);
            Class.forName("analytics.Analytics", true, loader)
                .getMethod("logEvent", contextClass, String.class, Map.class)
                .invoke(null, context, name, params);
        } catch (InvocationTargetException ex) {
            // The analytics call's own exception, unwrapped from reflection.
            throw new RuntimeException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            // Missing class or method, or access denied.
            throw new IllegalStateException(ex);
        }
    }
}
