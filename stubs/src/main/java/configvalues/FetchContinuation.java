// Stand-in for Firebase Remote Config's fetch step (renamed configvalues.FetchContinuation). There
// is no server, so a fetch answers at once with what the fetched cache already holds.
package configvalues;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import config.ConfigSnapshot;

public class FetchContinuation implements Continuation<ConfigSnapshot, Task<a_2.a_3>> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /**
     * Ignores the interval and the cached task: no throttling and no network fetch.
     */
    @Override
    public Task<a_2.a_3> then(Task<ConfigSnapshot> cached) {
        return Tasks.forResult(new a_2.a_3());
    }
}
