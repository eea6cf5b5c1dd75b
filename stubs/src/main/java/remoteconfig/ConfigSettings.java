// Stand-in for FirebaseRemoteConfigSettings (renamed remoteconfig.ConfigSettings).
package remoteconfig;

import com.google.firebase.remoteconfig.internal.a_2;

public class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
    }

    public static class Builder {
        /**
         * No negative check here, unlike the real setter, which throws.
         */
        public long minimumFetchInterval = a_2.j;
    }
}
