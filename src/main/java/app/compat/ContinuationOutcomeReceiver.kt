/*
 * Bridges an OutcomeReceiver to a coroutine continuation: a result resumes the continuation
 * normally, and an error resumes it by throwing that error.
 */
package app.compat

import android.os.Build
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The atomic flag makes sure the continuation is resumed only by the first outcome.
@RequiresApi(Build.VERSION_CODES.S)
class ContinuationOutcomeReceiver<R : Any, E : Throwable>(private val continuation: Continuation<R>) :
    AtomicBoolean(false), OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
        // Resuming a continuation twice throws, so the call that loses a result-or-error race
        // simply returns.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    /**
     * The printed flag tells whether an outcome has already been consumed.
     */
    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
