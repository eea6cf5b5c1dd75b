// Stand-in for the Facebook SDK's AppEventQueue (renamed); no live code reaches it.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class EventQueue {
    public static final Collection eventCollection = new Collection();
    public static final int flushThreshold = 100;
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable flushRunnable = () -> { };
    public static ScheduledFuture<?> scheduledFlush;

    /**
     * Empty here and nothing is stored; the real queue keeps events and flush sends them.
     */
    public static void flush(FlushReason reason) {
    }

    public static final class Collection {
        public State getEventState(AppIdentity id) {
            return null;
        }

        public int getEventCount() {
            return 0;
        }
    }

    public static final class State {
        public void addEvent(AppEvent event) {
        }
    }
}
