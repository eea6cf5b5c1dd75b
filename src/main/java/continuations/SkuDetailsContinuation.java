package continuations;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspending SKU details query resumes.
 */
public interface SkuDetailsContinuation<T> extends Continuation<T> {
}
