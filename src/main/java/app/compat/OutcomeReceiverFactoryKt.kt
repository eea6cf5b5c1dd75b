/*
 * Returns an OutcomeReceiver that resumes the given continuation with the first result or error it
 * receives; it needs API 31.
 */
package app.compat

import android.os.Build
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation

@RequiresApi(Build.VERSION_CODES.S)
inline fun <R : Any, E : Throwable> createContinuationOutcomeReceiver(continuation: Continuation<R>): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver(continuation)
