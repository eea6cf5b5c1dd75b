package deferred;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * A value completed once by a billing callback and awaited by a suspending query.
 */
public final class CompletableResult<T> {
    private final CompletableDeferred<T> deferred;

    /**
     * A child of parent: cancelling parent cancels this value, and a pending await then ends in
     * cancellation.
     */
    public CompletableResult(Job parent) {
        deferred = CompletableDeferredKt.CompletableDeferred(parent);
    }

    /**
     * Only the first completion counts. Later calls return false and keep the first value.
     */
    public boolean complete(T value) {
        return deferred.complete(value);
    }

    /** Answers the value when it is already there, else suspends continuation until it is. */
    public Object await(Continuation<? super T> continuation) {
        // Returns COROUTINE_SUSPENDED when it has to wait.
        return deferred.await(continuation);
    }
}
