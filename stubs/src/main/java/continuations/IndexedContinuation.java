// Stand-in for Firebase Remote Config's merged lambda (renamed continuations.IndexedContinuation);
// kind 8 turns a fetch response into a completed Task with no result.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IndexedContinuation implements SuccessContinuation<Object, Object> {
    public IndexedContinuation(int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
