/*
 * Bundles several single-method callbacks into one class, and each method casts the stored target
 * to what it needs. An EventStore is used for a database update and a PlaybackInfo for state
 * listeners. A RemoteConfigSource is used on fetch failure, a FlacStreamMetadata for seeking, and
 * a vungle a_2 for the app-set ID result.
 */
package app.config

import android.database.sqlite.SQLiteDatabase
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player.Events
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import common.Callbacks
import eventstore.EventStore
import player.PlaybackInfo
import player.Player
import seek.Seeker

class DatabaseCallback(private val target: Any) :
    OnFailureListener,
    Callbacks.Callback,
    EventStore.Function<SQLiteDatabase, Any?>,
    ListenerSet.Event<Player.Listener>,
    ListenerSet.IterationFinishedEvent<Player.Listener>,
    Seeker.TimestampConverter,
    OnSuccessListener<AppSetIdInfo> {

    // Clears the dropped-event log and stores the time of the metrics upload
    override fun apply(database: SQLiteDatabase): Any? {
        val eventStore = target as EventStore
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // The clock time is joined into the SQL text rather than bound as a parameter, so only a
        // numeric Long ever appears there.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute()
        return null
    }

    /**
     * The flags are wrapped in Player Events so each listener gets the whole set in one call.
     */
    override fun invoke(listener: Player.Listener, flags: ExoFlags) {
        listener.onEvents(Events(flags))
    }

    override fun invoke(listener: Player.Listener) {
        val playbackInfo = target as PlaybackInfo
        listener.onStateChanged(playbackInfo.state)
    }

    override fun onFailure(e: Exception) {
        val remoteConfigSource = target as RemoteConfigSource
        val runnable = remoteConfigSource.pendingAction
        if (runnable != null) {
            runnable.run()
        }
        // The action is cleared after it runs, so a later success or completion listener on the
        // same task does not run it again.
        remoteConfigSource.pendingAction = null
    }

    override fun onSuccess(appSetIdInfo: AppSetIdInfo) {
        com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, appSetIdInfo)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as FlacStreamMetadata
        // Converts microseconds to a sample index and clamps it to 0 through the last sample. For
        // example, 500000 us at 44100 Hz gives 22050, which is capped at 9999 if totalSamples is
        // 10000.
        return Util.constrainValue(timeUs * streamMetadata.sampleRate / C.MICROS_PER_SECOND, 0L, streamMetadata.totalSamples - 1L)
    }
}
