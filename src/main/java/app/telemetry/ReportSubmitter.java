/*
 * Queues a report task for each received record unless both key and value are null or empty; a
 * record that has only one of them is still sent.
 */
package app.telemetry;

public final class ReportSubmitter implements EventCallback {
    @Override
    public final void onReceive(Object object) {
        ReportRecord record = (ReportRecord)object;
        String key = record.key;
        String value = record.value;
        if ((key == null || key.isEmpty()) && (value == null || value.isEmpty())) {
            return;
        }
        BackgroundExecutor.getInstance().enqueue(new ReportTask(new ReportPayload(key, value), 0));
    }
}
