/*
 * Adapts one captured object to several unrelated callback interfaces. Each override casts target
 * to the type that callback needs, then calls it or hands it to a static helper, so only the
 * callbacks matching the real type of target can run without a ClassCastException. The
 * codec-scoring and report-enqueue callbacks hold their own logic, and the rest forward directly.
 */
package com.applovin.exoplayer2.source

import android.util.Log
import android.view.Display
import android.view.View
import androidx.databinding.ReportLogger
import androidx.lifecycle.Observer
import codec.CodecInfo
import codec.CodecUtil
import com.applovin.exoplayer2.extractor.ExtractorsFactory
import com.applovin.exoplayer2.video.FrameReleaseHelper
import com.facebook.login.LoginClient
import com.google.android.exoplayer2.Format
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.vungle.ads.BannerLayout
import com.vungle.ads.internal.ImpressionTracker
import persistence.EventStore
import reports.QueuedReport
import reports.ReportCoordinator
import sync.SynchronizationGuard

/**
 * Single-object listener that forwards each callback to the wrapped [target].
 */
class MultiListener(
    @JvmField val target: Any?,
) : ProgressiveMediaExtractor.Factory,
    LoginClient.CompletionListener,
    CodecUtil.ScoreProvider<Any?>,
    Continuation<Any?, Any?>,
    ImpressionTracker.ImpressionListener,
    FrameReleaseHelper.DisplayHelper.Listener,
    Observer<Any?>,
    SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Target must be a one-argument function; the observed value is passed through and its result
     * is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun createProgressiveMediaExtractor(): ProgressiveMediaExtractor {
        return ExtractorAdapter.Creator.create(target as ExtractorsFactory?)
    }

    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }

    /**
     * Scores 1 when the codec reports the format as supported and 0 when it does not. When the
     * support query throws QueryException, it scores -1, so a failing query ranks below a merely
     * unsupported codec. Other exceptions are not caught and propagate to the caller.
     */
    override fun getScore(info: Any?): Int {
        val format = target as Format?
        val codecInfo = info as CodecInfo
        var score = -1
        try {
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: CodecUtil.QueryException) {
            // the score stays -1
        }
        return score
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        FrameReleaseHelper.onDisplayChanged(target as FrameReleaseHelper?, display)
    }

    override fun onImpression(view: View?) {
        BannerLayout.handleImpression(target as BannerLayout?, view)
    }

    /**
     * Returns true only when the task succeeded. A failed task is logged with its exception and
     * gives false, and its result is never read.
     */
    override fun then(task: Task<Any?>): Any? {
        target as ReportCoordinator
        val succeeded: Boolean
        if (task.isSuccessful) {
            val report = task.result as QueuedReport
            val logger = ReportLogger.DEFAULT
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId())
            val processFile = report.reportFile()
            // A failed delete is only logged as a warning. The callback still returns true,
            // because success here depends only on the task having enqueued the report.
            if (processFile.delete()) {
                logger.debug("Deleted report file: " + processFile.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + processFile.path, null)
            }
            succeeded = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            succeeded = false
        }
        return succeeded
    }
}
