/*
 * Tracks an analytics session from incoming frames. onEvent routes each frame by type: flush
 * frames resend session data, reporting frames drive a five-case state machine, and frames of six
 * preset types are collected until that set is complete. Session start, end, crash and finalize
 * reports are built by ReportFactory and handed to the host through sendEvent or sendReport. A
 * java.util.Timer runs SessionTimerTask after a timeout taken from a reporting frame, sharing
 * sessionId, the elapsed times and the timer fields with the frame path. Long.MIN_VALUE marks the
 * id and times as unset, and resetSession restores them after each session.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.StateLog;
import util.FlagUtils;

public final class SessionManager implements EventObserver {
    public final SessionHost host;
    /**
     * Taken from a foreground frame's sticky flag in case 5; while both it and an incoming frame's
     * flag are true, case 1 starts no finalize timer.
     */
    public boolean stickyActive;
    /**
     * Created together with finalizeTask in startFinalizeTimer and cleared with it by
     * cancelTimers.
     */
    public Timer finalizeTimer;
    public SessionTimerTask finalizeTask;
    /**
     * Long.MIN_VALUE means no session; only values above zero count as live for logs and reports.
     */
    public long sessionId;
    public long sessionStartElapsed;
    /**
     * Set when a countdown starts, on a crash or at session end; Long.MIN_VALUE makes
     * logSessionEvent omit the end time and duration.
     */
    public long lastEventElapsed;
    /**
     * 2 when the starting frame's type ordinal is 1, otherwise 0; passed to every
     * ReportFactory.create call.
     */
    public int sessionOrigin;
    public int currentState;
    /**
     * A null value means that type has not arrived yet; only these keys are stored by onEvent.
     */
    public final Map<EventType, Frame> pendingEvents;
    public final AtomicBoolean stickySetComplete;

    public SessionManager(SessionHostImpl sessionHost) {
        this.stickyActive = false;
        this.finalizeTimer = null;
        this.finalizeTask = null;
        this.sessionId = Long.MIN_VALUE;
        this.sessionStartElapsed = Long.MIN_VALUE;
        this.lastEventElapsed = Long.MIN_VALUE;
        this.sessionOrigin = 1;
        this.currentState = 1;
        this.host = sessionHost;
        Map<EventType, Frame> events = new HashMap<>();

        // Seeding the six keys with null makes containsKey in onEvent the filter for kept types
        // and lets the completeness loop tell missing entries apart.
        events.clear();
        events.put(EventType.SESSION_INFO, null);
        events.put(EventType.APP_STATE, null);
        events.put(EventType.APP_INFO, null);
        events.put(EventType.REPORTED_ID, null);
        events.put(EventType.DEVICE_PROPERTIES, null);
        events.put(EventType.SESSION_ID, null);
        this.pendingEvents = events;
        this.stickySetComplete = new AtomicBoolean(false);
    }

    /**
     * When endElapsed is unset only start and message are added; otherwise duration is end minus
     * start, e.g. start 1000 and end 4500 give "3500".
     */
    public static void logSessionEvent(long startElapsed, long endElapsed, String reason) {
        Map params = new HashMap();
        params.put("fl.session.elapsed.start.time", String.valueOf(startElapsed));
        if(endElapsed != Long.MIN_VALUE) {
            params.put("fl.session.elapsed.end.time", String.valueOf(endElapsed));
            params.put("fl.session.duration", String.valueOf(endElapsed - startElapsed));
        }

        params.put("fl.session.message", reason);
    }

    /**
     * The trigger that moves cases 2 to 5 into state 2.
     */
    public static boolean isForegroundSessionReport(ReportingInfo reportingInfo) {
        return FlagUtils.matches(reportingInfo.type, 2) && FlagUtils.matches(reportingInfo.appState, 1);
    }

    @Override
    public final void onEvent(Frame event) {
        long elapsed;
        // Flush frames return early, so they never reach the state switch or the pendingEvents
        // set.
        if(event.getType().equals(EventType.FLUSH_FRAME)) {
            FlushReasonFrame reason = (FlushReasonFrame)event.getPayload();
            // "Session Finalized" does nothing; any other reason resends the stored SESSION_ID
            // frame, and all but "Sticky set is complete" first send a report spanning session
            // start to now.
            if(!"Session Finalized".equals(reason.flushReason)) {
                if(!"Sticky set is complete".equals(reason.flushReason)) {
                    elapsed = SystemClock.elapsedRealtime();
                    logSessionEvent(this.sessionStartElapsed, elapsed, "Flush In Middle");
                    this.sendReport(ReportFactory.create(this.sessionId, this.sessionStartElapsed, elapsed, this.sessionOrigin));
                }

                Frame sessionIdEvent = this.pendingEvents.get(EventType.SESSION_ID);
                if(sessionIdEvent != null) {
                    this.sendEvent(sessionIdEvent);
                }
            }
            return;
        }

        if(event.getType().equals(EventType.REPORTING)) {
            ReportingInfo info = (ReportingInfo)event.getPayload();
            // The state ordinal is mapped to a case number through StateIndexMap
            switch(StateIndexMap.stateIndex[FlagUtils.ordinal(this.currentState)]) {
                case 1:
                    if(FlagUtils.matches(info.type, 2)) {
                        // A non-sticky frame drops the sticky hold, so the check below skips the
                        // timer only when both manager and frame are sticky.
                        if(this.stickyActive && !info.sticky) {
                            this.stickyActive = false;
                        }

                        if(FlagUtils.matches(info.type, 2) && FlagUtils.matches(info.appState, 2) && (!this.stickyActive || !info.sticky)) {
                            this.startFinalizeTimer(info.timeout);
                            this.setState(3);
                        }
                    }
                    break;
                case 2:
                    if(isForegroundSessionReport(info)) {
                        // Cancels the pending countdown and clears its start time, keeping the
                        // session open in state 2.
                        this.cancelTimers();
                        this.lastEventElapsed = Long.MIN_VALUE;
                        this.setState(2);
                    }
                    break;
                case 3:
                    if(isForegroundSessionReport(info)) {
                        // endSession sets currentState to 1 via resetSession, so setState must
                        // come after it; startSession can then open a new session once sessionId
                        // is cleared.
                        this.endSession();
                        this.setState(2);
                        this.startSession(info);
                    } else if(FlagUtils.matches(info.type, 3) && FlagUtils.matches(info.appState, 2)) {
                        this.startFinalizeTimer(info.timeout);
                        this.setState(5);
                    }
                    break;
                case 4:
                    if(isForegroundSessionReport(info)) {
                        this.endSession();
                        this.setState(2);
                        this.startSession(info);
                    } else if(FlagUtils.matches(info.type, 3) && FlagUtils.matches(info.appState, 1)) {
                        this.cancelTimers();
                        this.lastEventElapsed = Long.MIN_VALUE;
                        this.setState(4);
                    }
                    break;
                case 5:
                    if(isForegroundSessionReport(info)) {
                        // No endSession here; startSession skips if a session id is already
                        // recorded, so a running session is kept.
                        this.stickyActive = info.sticky;
                        this.setState(2);
                        this.startSession(info);
                    } else if(FlagUtils.matches(info.type, 3) && FlagUtils.matches(info.appState, 1)) {
                        this.setState(4);
                        this.startSession(info);
                    }
                    break;
            }
        }

        // Severity 3 is handled as a crash: the countdown stops and a live session gets a report
        // ending now, but the session is not reset.
        if(event.getType().equals(EventType.ANALYTICS_ERROR)) {
            EventInfo info = (EventInfo)event.getPayload();
            if(info.severity == 3) {
                this.cancelTimers();
                this.lastEventElapsed = SystemClock.elapsedRealtime();
                if(this.sessionId > 0L) {
                    logSessionEvent(this.sessionStartElapsed, this.lastEventElapsed, "Process Crash");
                    AnalyticsEvent crashReport = ReportFactory.create(this.sessionId, this.sessionStartElapsed, this.lastEventElapsed, this.sessionOrigin);
                    this.sendReport(crashReport);
                }
            }
        }

        if(event.getType().equals(EventType.CCPA_DELETION)) {
            // The deletion frame still goes on through the set checks below.
            this.sendEvent(FlushFrame.fromCode(9));
        }

        EventType type;
        // Each new frame of a kept type replaces the earlier one after prepare is called.
        if(this.pendingEvents.containsKey(type = event.getType())) {
            event.prepare();
            this.pendingEvents.put(type, event);
        }

        // Any null entry keeps the set incomplete; once complete, the check is skipped until
        // resetSession clears the flag.
        if(!this.stickySetComplete.get()) {
            boolean allPresent = true;

            for(Map.Entry entry : this.pendingEvents.entrySet()) {
                if(entry.getValue() == null) {
                    allPresent = false;
                }
            }

            if(allPresent) {
                this.stickySetComplete.set(true);
                // Flush code 2 announces the completed set, then each saved HTTP error is reported
                // once and removed from PrefsStore.
                this.sendEvent(FlushFrame.fromCode(2));
                // Handle streaming HTTP errors
                int error = PrefsStore.getInt("last_streaming_http_error_code", Integer.MIN_VALUE);
                String errMsg = PrefsStore.getString("last_streaming_http_error_message", "");
                String reportId = PrefsStore.getString("last_streaming_http_report_identifier", "");
                // Integer.MIN_VALUE is the default for an absent code, so only a stored error is
                // reported and cleared.
                if(error != Integer.MIN_VALUE) {
                    FeatureFlags.reportError(error, errMsg, reportId, false);
                    PrefsStore.remove("last_streaming_http_error_code");
                    PrefsStore.remove("last_streaming_http_error_message");
                    PrefsStore.remove("last_streaming_http_report_identifier");
                }

                // Handle legacy HTTP error
                error = PrefsStore.getInt("last_legacy_http_error_code", Integer.MIN_VALUE);
                errMsg = PrefsStore.getString("last_legacy_http_error_message", "");
                reportId = PrefsStore.getString("last_legacy_http_report_identifier", "");
                if(error != Integer.MIN_VALUE) {
                    FeatureFlags.reportError(error, errMsg, reportId, false);
                    PrefsStore.remove("last_legacy_http_error_code");
                    PrefsStore.remove("last_legacy_http_error_message");
                    PrefsStore.remove("last_legacy_http_report_identifier");
                }

                // This can store Long.MIN_VALUE when the set completes before any session has been
                // started.
                PrefsStore.putLong("last_streaming_session_id", this.sessionId);
                Map<String, String> params = new HashMap<>();
                params.put("streaming.session.id", String.valueOf(this.sessionId));
                synchronized(SessionLock.class) {
                }
                // Returning here means the frame that completes the set is not checked as a
                // NOTIFICATION below.
                return;
            }
        }

        if(this.stickySetComplete.get() && event.getType().equals(EventType.NOTIFICATION)) {
            Map emptyParams = Collections.emptyMap();
            this.sendEvent(FlushFrame.fromCode(8));
        }

    }

    /**
     * Nothing happens unless appState matches 1.
     */
    public final void startSession(ReportingInfo info) {
        if(!FlagUtils.matches(info.appState, 1)) {
            return;
        } else {
            // Opens a session only when no id is recorded and no SESSION_ID frame is held, so
            // repeated foreground reports do not replace a running session.
            if(this.sessionId == Long.MIN_VALUE && this.pendingEvents.get(EventType.SESSION_ID) == null) {
                this.sessionId = info.sessionId;

                // Get start time and origin
                this.sessionStartElapsed = SystemClock.elapsedRealtime();
                int originType = FlagUtils.ordinal(info.type);
                this.sessionOrigin = originType == 1 ? 2 : 0;

                if(this.sessionId > 0L) {
                    // If lastEventElapsed is still Long.MIN_VALUE, the logged parameters carry no
                    // end time or duration.
                    logSessionEvent(this.sessionStartElapsed, this.lastEventElapsed, "Generate Session Id");
                    Frame sessionEvent = ReportFactory.create(this.sessionId, this.sessionStartElapsed,
                            this.lastEventElapsed, this.sessionOrigin);
                    this.sendEvent(sessionEvent);
                }

                // Runs even when the new id is not positive, so the shared SessionTimer is still
                // enabled.
                this.dispatchSessionUpdate(true);
            }
        }
    }

    public final void dispatchSessionUpdate(final boolean enabled) {
        if (this.host != null) {
            // Queue session update
            QueuedTask task = new QueuedTask() {
                @Override
                public final void execute() throws Exception {
                    // sessionId and sessionStartElapsed are read when the task runs, not when it
                    // is queued.
                    if (enabled) {
                        SessionTimer timer = SessionRegistry.getInstance().timer;
                        long sessionId = SessionManager.this.sessionId;
                        long sessionStart = SessionManager.this.sessionStartElapsed;

                        // Store session data
                        timer.sessionId.set(sessionId);
                        timer.sessionStart.set(sessionStart);

                        // Hand pending entries to the main thread
                        ArrayList pending = timer.pending;
                        if (!pending.isEmpty()) {
                            // The batch gets a copy, so later changes to the shared pending list
                            // do not reach it.
                            ArrayList copy = new ArrayList<>(pending);
                            CompositeTask batch = new CompositeTask(copy);
                            new Handler(Looper.getMainLooper()).post(batch);
                        }
                    }
                    // Set session state
                    SessionRegistry.getInstance().timer.enabled.set(enabled);
                }
            };
            this.host.task(task);
        }
    }

    /**
     * StateLog records the old and new state only on a change as judged by FlagUtils.matches.
     */
    public final void setState(int newState) {
        if(!FlagUtils.matches(this.currentState, newState)) {
            StateLog.record(this.currentState);
            this.currentState = newState;
            StateLog.record(newState);
        }
    }

    /**
     * With nothing pending this does nothing; afterwards both timer fields are null.
     */
    public final synchronized void cancelTimers() {
        if(this.finalizeTimer != null) {
            this.finalizeTimer.cancel();
            this.finalizeTimer = null;
        }

        if(this.finalizeTask != null) {
            this.finalizeTask.cancel();
            this.finalizeTask = null;
        }
    }

    public final void startFinalizeTimer(long delayMillis) {
        // A new timeout replaces any pending countdown rather than adding a second one.
        this.cancelTimers();
        // This time becomes the reported session end if the timer fires, because SessionTimerTask
        // keeps a positive lastEventElapsed.
        this.lastEventElapsed = SystemClock.elapsedRealtime();
        if(this.sessionId > 0L) {
            logSessionEvent(this.sessionStartElapsed, this.lastEventElapsed, "Start Session Finalize Timer");
            Frame timerEvent = ReportFactory.create(this.sessionId, this.sessionStartElapsed,
                    this.lastEventElapsed, this.sessionOrigin);
            this.sendEvent(timerEvent);
        }

        synchronized(this) {
            // Rechecks under the lock in case another thread installed a timer after the first
            // cancelTimers call.
            if(this.finalizeTimer != null) {
                this.cancelTimers();
            }

            this.finalizeTimer = new Timer("FlurrySessionTimer");
            this.finalizeTask = new SessionManager.SessionTimerTask();
            // Runs the task once after delayMillis, e.g. a timeout of 10000 closes the session
            // about ten seconds later unless canceled.
            this.finalizeTimer.schedule(this.finalizeTask, delayMillis);
        }
    }

    /**
     * Both send helpers call prepare and do nothing without a host; sendEvent uses reportAnalytics
     * and sendReport uses reportEvent.
     */
    public final void sendEvent(final Frame event) {
        if(this.host != null) {
            event.prepare();
            this.host.reportAnalytics(event);
        }
    }

    public final void sendReport(final AnalyticsEvent event) {
        if(this.host != null) {
            event.prepare();
            this.host.reportEvent(event);
        }
    }

    public final void endSession() {
        // Without a positive id nothing is sent and nothing is reset.
        if(this.sessionId <= 0L) {
            return;
        }

        this.cancelTimers();
        synchronized(SessionLock.class) {
        }

        this.lastEventElapsed = SystemClock.elapsedRealtime();
        if(this.sessionId > 0L) {
            AnalyticsEvent report = ReportFactory.create(this.sessionId, this.sessionStartElapsed,
                    this.lastEventElapsed, this.sessionOrigin);
            this.sendReport(report);
        }

        // Flush code 4 follows the end report, then the shared timer is disabled and the fields
        // reset.
        this.sendReport(FlushFrame.fromCode(4));
        this.dispatchSessionUpdate(false);
        this.resetSession();
    }

    public final void resetSession() {
        // Clearing this entry lets startSession open a new session and reopens the set check; the
        // other five entries keep their last frames.
        this.pendingEvents.put(EventType.SESSION_ID, null);
        this.stickySetComplete.set(false);
        this.sessionId = Long.MIN_VALUE;
        this.sessionStartElapsed = Long.MIN_VALUE;
        this.lastEventElapsed = Long.MIN_VALUE;
        // Written directly rather than through setState, so StateLog does not record it.
        this.currentState = 1;
        this.stickyActive = false;
    }

    public final class SessionTimerTask extends TimerTask {
        SessionTimerTask() {
        }

        @Override
        public final void run() {
            // Canceling its own Timer lets that thread end after this run.
            SessionManager.this.cancelTimers();
            synchronized(SessionLock.class) {
            }

            // Keeps the countdown's start as the end time, e.g. started at 10000 ms with a 5000 ms
            // timeout reports 10000, not 15000.
            if(SessionManager.this.lastEventElapsed <= 0L) {
                SessionManager.this.lastEventElapsed = SystemClock.elapsedRealtime();
            }

            if(SessionManager.this.sessionId > 0L) {
                SessionManager.this.sendReport(ReportFactory.create(SessionManager.this.sessionId,
                        SessionManager.this.sessionStartElapsed,
                        SessionManager.this.lastEventElapsed,
                        SessionManager.this.sessionOrigin));
            }

            // Unlike endSession, the flush, disable and reset happen even without a positive
            // session id.
            SessionManager.this.sendReport(FlushFrame.fromCode(4));
            SessionManager.this.dispatchSessionUpdate(false);
            SessionManager.this.resetSession();
        }
    }
}
