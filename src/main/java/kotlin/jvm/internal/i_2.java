package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Shared constants and the analytics log call under their obfuscated name (Java: Kotlin cannot
 * declare in kotlin.*). Robolectric loads kotlin.* classes outside its sandbox, so this class names
 * no Android type: e() finds analytics.Analytics through the caller's class loader.
 */
public final class i_2 {
    /** Attributes of HorizontalElementView. */
    public static final int[] a = com.ixlefen.challenge.faceemoji.R.styleable.HorizontalElementView;

    /** Performance flags handed to the analytics SDK start (EventLogger.performanceMetricsTask): 1 cold start + 2 screen/foreground times. */
    public static final int b = 3;

    private i_2() {
    }

    /** analytics.Analytics.logEvent(Context, String, Map). */
    public static void e(Object context, String name, Map<String, String> params) {
        ClassLoader loader = context.getClass().getClassLoader();
        try {
            Class<?> contextClass = Class.forName("android.content.Context", false, loader);
            Class.forName("analytics.Analytics", true, loader)
                .getMethod("logEvent", contextClass, String.class, Map.class)
                .invoke(null, context, name, params);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
