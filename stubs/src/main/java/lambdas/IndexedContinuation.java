// Stand-in for a Firebase Messaging lambda (renamed); no live code reaches it.
package lambdas;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IndexedContinuation implements Continuation<Object, Object> {
    public IndexedContinuation(int kind) {
    }

    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
