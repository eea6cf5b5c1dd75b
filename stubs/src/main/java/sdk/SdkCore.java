// Stand-in for the Facebook SDK's FacebookSdk executor (renamed); no live code reaches it.
package sdk;

import java.util.concurrent.Executor;

public final class SdkCore {
    /**
     * Runs each task at once on the caller's thread, unlike the SDK, whose executor runs tasks on
     * a background thread pool.
     */
    public static Executor getExecutor() {
        return Runnable::run;
    }
}
