// Stand-in for Firebase Remote Config's ConfigCacheClient: one in-memory config container.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigSnapshot;

/**
 * Nothing reaches disk, unlike the real client, which also persists each put to a file.
 */
public class ConfigCache {
    private ConfigSnapshot current;

    public synchronized Task<ConfigSnapshot> get() {
        return Tasks.forResult(current);
    }

    public Task<ConfigSnapshot> b() {
        return get();
    }

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        current = snapshot;
        return Tasks.forResult(snapshot);
    }

    public synchronized ConfigSnapshot getBlocking() {
        return current;
    }

    public synchronized void clear() {
        current = null;
    }
}
