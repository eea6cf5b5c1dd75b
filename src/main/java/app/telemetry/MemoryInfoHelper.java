/*
 * Fills and returns a fresh ActivityManager.MemoryInfo snapshot from the activity manager service
 * of the given context.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoHelper
{
    public static ActivityManager.MemoryInfo getMemoryInfo(final Context ctx)
    {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        return mi;
    }
}
