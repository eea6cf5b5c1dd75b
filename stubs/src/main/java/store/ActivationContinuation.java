// Stand-in for FirebaseRemoteConfig's activate step (renamed store.ActivationContinuation): a
// fetched config newer than the active one becomes active; answers whether it did.
package store;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import config.ConfigSnapshot;
import configsync.ConfigFetcher;

public class ActivationContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    private final ConfigFetcher fetcher;
    private final Task<ConfigSnapshot> fetchedTask;
    private final Task<ConfigSnapshot> activeTask;

    public ActivationContinuation(ConfigFetcher fetcher, Task<ConfigSnapshot> fetchedTask, Task<ConfigSnapshot> activeTask) {
        this.fetcher = fetcher;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> all) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) return Tasks.<Object>forResult(false);
        ConfigSnapshot fetched = fetchedTask.getResult();
        // Only the identical snapshot counts as already active, whereas the real step compares
        // fetch times and never activates an older fetch.
        if (activeTask.isSuccessful() && activeTask.getResult() == fetched) return Tasks.<Object>forResult(false);
        fetcher.activeCache.put(fetched);
        fetcher.fetchedCache.clear();
        return Tasks.<Object>forResult(true);
    }
}
