// Stand-in for FirebaseRemoteConfig's fetched/activated caches as the activate step reads them
// (renamed configsync.ConfigFetcher); remoteconfig.RemoteConfig is this class.
package configsync;

import java.util.concurrent.Executor;

import remoteconfig.ConfigCache;

public class ConfigFetcher {
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigCache activeCache;

    protected ConfigFetcher(Executor executor, ConfigCache fetchedCache, ConfigCache activeCache) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activeCache = activeCache;
    }
}
