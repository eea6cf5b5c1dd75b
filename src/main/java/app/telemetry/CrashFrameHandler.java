/*
 * Turns a CrashReport into an AnalyticsErrorEvent and sends it on. Each event gets a number from a
 * shared atomic counter, a stack trace string built from the throwable, a severity and a type.
 * Reports named "uncaught" go straight to the pipeline's sender, while all others are queued on
 * the BackgroundExecutor.
 */
package app.telemetry;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import c8.FlurryLog;

public final class CrashFrameHandler implements EventCallback {

    @Override
    public final void onReceive(Object event) {
        CrashReport pendingEvent = (CrashReport)event;

        AtomicInteger mInstanceCount = AnalyticsErrorEvent.instanceCount;
        if (pendingEvent == null) {
            FlurryLog.log(Log.VERBOSE, "Error is null, do not send the frame.");
        } else {
            // Breadcrumbs are attached only to reports named "uncaught".
            List breadcrumbs = null;
            String str = pendingEvent.name;
            if ("uncaught".equals(str)) {
                breadcrumbs = pendingEvent.breadcrumbs;
            }
            // Incremented before use; the atomic counter gives each event its own number even
            // across threads.
            int instanceId = AnalyticsErrorEvent.instanceCount.incrementAndGet();
            String name = pendingEvent.name;
            long timestamp = pendingEvent.timestamp;
            String message = pendingEvent.message;
            String detail = pendingEvent.detail;
            Throwable exception = pendingEvent.throwable;
            // Stays empty when there is no throwable.
            String stackTrace = "";

            if (exception != null) {
                StringBuilder sb = new StringBuilder();
                StackTraceElement[] elements = exception.getStackTrace();
                for (StackTraceElement element : elements) {
                    sb.append(element);
                    sb.append(Newlines.lineSeparator);
                }
                // Only one level of cause is added, and only its stack frames, not its message.
                if (exception.getCause() != null) {
                    sb.append(Newlines.lineSeparator);
                    sb.append("Caused by: ");
                    StackTraceElement[] causeElements = exception.getCause().getStackTrace();
                    for (StackTraceElement causeElement : causeElements) {
                        sb.append(causeElement);
                        sb.append(Newlines.lineSeparator);
                    }
                }
                stackTrace = sb.toString();
            }

            // An uncaught report with a throwable gets 3 and any other throwable gets 2; without a
            // throwable, a report named "native" gets 3 and the rest get 1.
            int severity;
            if (exception != null) {
                if ("uncaught".equals(str)) {
                    severity = 3;
                } else {
                    severity = 2;
                }
            } else if ("native".equals(str)) {
                severity = 3;
            } else {
                severity = 1;
            }

            // Type is 2 when a throwable is present, else 0.
            int type = exception == null ? 0 : 2;
            
            String extrasRaw = "";
            String resourcesRaw = "";
            // The report's params fill the extras slot and its extras fill the resources slot.
            Map<String,String> extras = pendingEvent.params;
            Map<String, String> resources = pendingEvent.extras;
            char[] chars = CharTable.chars;

            EventInfo eventInfo = new EventInfo(
                instanceId,
                name,
                timestamp,
                message,
                detail,
                stackTrace,
                severity,
                type,
                extras,
                resources,
                breadcrumbs,
                extrasRaw,
                resourcesRaw);
            AnalyticsErrorEvent errorEvent = new AnalyticsErrorEvent(eventInfo);

            // Uncaught errors skip the queue and go to deliverNow; if no sender is set, the event
            // is dropped.
            if ("uncaught".equals(str)) {
                AsyncSender sender = BackgroundExecutor.getInstance().core.pipeline.sender;
                if (sender != null) {
                    sender.deliverNow(errorEvent);
                }
            } else {
                BackgroundExecutor executor = BackgroundExecutor.getInstance();
                executor.enqueue(errorEvent);
            }
        }
    }

}
