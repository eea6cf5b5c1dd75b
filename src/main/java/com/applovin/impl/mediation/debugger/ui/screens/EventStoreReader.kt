package com.applovin.impl.mediation.debugger.ui.screens

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.applovin.impl.mediation.debugger.data.units.DebuggerAdUnit
import com.applovin.impl.mediation.debugger.ui.list.DebuggerListItem
import com.applovin.impl.sdk.SdkInstance
import com.applovin.impl.sdk.utils.ActivityWatcher
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import consentflow.FormDismissHandler
import logging.Logging
import metrics.ClientStats
import metrics.DroppedEvent
import metrics.GlobalMetrics
import metrics.SourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import persistence.SqlEventStore
import persistence.StoreConfig
import persistence.UploadTimeFunction
import java.util.Collections

/**
 * Callback holder whose three captured values are used by whichever callback is invoked.
 */
class EventStoreReader(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
) : ActivityWatcher.Listener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    SqlEventStore.Function<Any?, Any?> {

    /**
     * Each row must hold the event name, the reason code and the timestamp in columns 0, 1 and 2.
     * The map and builder are supplied from outside and are filled in place.
     */
    override fun apply(db: Any?): Any? {
        // Builds the client metrics from the dropped-event rows of the cursor and the store state.
        val store = target as SqlEventStore
        @Suppress("UNCHECKED_CAST")
        val eventToEventsCount = argument as MutableMap<String, MutableList<DroppedEvent>>
        val intervalMetricsBuilder = extra as ClientStats.Builder
        val cursor = db as Cursor
        while (cursor.moveToNext()) {
            val eventName = cursor.getString(0)
            // Known codes 0 to 6 map one to one onto reasons. Any other code, for example 9, is
            // logged and counted as REASON_UNKNOWN, so bad rows are kept, not dropped.
            val reasonCode: DroppedEvent.Reason = when (val code = cursor.getInt(1)) {
                0 -> DroppedEvent.Reason.REASON_UNKNOWN
                1 -> DroppedEvent.Reason.MESSAGE_TOO_OLD
                2 -> DroppedEvent.Reason.CACHE_FULL
                3 -> DroppedEvent.Reason.PAYLOAD_TOO_BIG
                4 -> DroppedEvent.Reason.MAX_RETRIES_REACHED
                5 -> DroppedEvent.Reason.INVALID_PAYLOD
                6 -> DroppedEvent.Reason.SERVER_ERROR
                else -> {
                    Logging.debug("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code)
                    DroppedEvent.Reason.REASON_UNKNOWN
                }
            }
            val timestamp = cursor.getLong(2)
            if (!eventToEventsCount.containsKey(eventName)) {
                eventToEventsCount[eventName] = ArrayList()
            }
            eventToEventsCount[eventName]!!.add(DroppedEvent(timestamp, reasonCode))
        }
        // Every entry in the map becomes a SourceMetrics, including any the caller put there
        // before the cursor was read.
        for (entry in eventToEventsCount.entries) {
            val sourceMetrics = SourceMetrics(entry.key, Collections.unmodifiableList(entry.value))
            intervalMetricsBuilder.sourceMetrics.add(sourceMetrics)
        }
        val currentTimeMillis = store.clock.currentTime()
        val database: SQLiteDatabase = store.getDb()
        // The transaction is marked successful only after the query returns. If the query throws,
        // the finally block ends the transaction without that mark and the exception propagates.
        database.beginTransaction()
        val timeWindow = try {
            val window = SqlEventStore.tryWithCursor(
                database.rawQuery(
                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    arrayOf<String>(),
                ),
                UploadTimeFunction(currentTimeMillis),
            ) as TimeWindow?
            database.setTransactionSuccessful()
            window
        } finally {
            database.endTransaction()
        }
        intervalMetricsBuilder.timeWindow = timeWindow
        // Storage in use is page size times page count; for example, 4096-byte pages times 250
        // pages gives 1,024,000 bytes. It is reported next to the default maximum storage size.
        val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val pageSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong()
        intervalMetricsBuilder.globalMetrics = GlobalMetrics(
            StorageMetrics(pageSize * pageCount, StoreConfig.DEFAULT.maxStorageSize),
        )
        intervalMetricsBuilder.appNamespace = store.packageNameProvider.get()
        // The snapshot takes a read-only view of the builder's source list, not a copy.
        return ClientStats(
            intervalMetricsBuilder.timeWindow,
            Collections.unmodifiableList(intervalMetricsBuilder.sourceMetrics),
            intervalMetricsBuilder.globalMetrics,
            intervalMetricsBuilder.appNamespace,
        )
    }

    override fun onActivityCreated(activity: Activity?) {
        val adUnit = target as DebuggerAdUnit?
        val adapterListAdapter = argument as DebuggerListItem?
        val sdk = extra as SdkInstance?
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity?
        DetailScreenLauncher.launch(adUnit, adapterListAdapter, sdk, detailActivity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val activity = target as Activity
        val onConsentFormDismissed = argument as (Any?) -> Unit
        val listener = extra as () -> Unit
        // Both callbacks are wrapped in one handler, which the form receives when it is shown over
        // the captured activity.
        val onConsentCollected = FormDismissHandler(listener, onConsentFormDismissed)
        consentForm.show(activity, onConsentCollected)
    }
}
