// Stand-in for FirebaseRemoteConfig (renamed remoteconfig.RemoteConfig). No server: the fetched
// cache holds only what a test puts there; defaults come from setDefaultsAsync.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Map;
import java.util.concurrent.Executor;

import config.ConfigSnapshot;
import configsync.ConfigFetcher;
import configvalues.ParameterHandler;

public class RemoteConfig extends ConfigFetcher {
    public final ConfigCache defaultsCache = new ConfigCache();
    public final a_2 fetchHandler;
    public final ParameterHandler parameterHandler;

    RemoteConfig(Executor executor) {
        super(executor, new ConfigCache(), new ConfigCache());
        fetchHandler = new a_2(executor, fetchedCache);
        parameterHandler = new ParameterHandler(activeCache, defaultsCache);
    }

    public Task<Void> setDefaultsAsync(Map<String, ?> defaults) {
        defaultsCache.put(new ConfigSnapshot(defaults));
        return Tasks.forResult(null);
    }
}
