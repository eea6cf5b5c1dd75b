package coroutines;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspending billing query resumes.
 */
public interface SuspendContinuation<T> extends Continuation<T> {
}
