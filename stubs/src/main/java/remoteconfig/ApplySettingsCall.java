// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable: stores the settings.
package remoteconfig;

import java.util.concurrent.Callable;

public class ApplySettingsCall implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public ApplySettingsCall(RemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Keeps the interval in memory only; Remote Config persists settings.
        remoteConfig.fetchHandler.h.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
