// Stand-in for the Facebook SDK's FacebookSdk (renamed); no live code reaches it.
package sdkcore;

import android.content.Context;

public final class SdkConfig {
    /**
     * Always null here, unlike the SDK, which returns the application context once it is
     * initialized.
     */
    public static Context getApplicationContext() {
        return null;
    }
}
