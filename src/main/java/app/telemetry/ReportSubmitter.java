package app.telemetry;

public final class ReportSubmitter implements EventCallback {
    @Override
    public final void onReceive(Object object) {
        ReportRecord record = (ReportRecord)object;
        String str1 = record.key;
        String str2 = record.value;
        // Skips only when both key and value are null or empty; either one is enough to submit.
        if ((str1 == null || str1.isEmpty()) && (str2 == null || str2.isEmpty())) {
            return;
        }
        BackgroundExecutor.getInstance().enqueue(new ReportTask(new ReportPayload(str1, str2), 0));
    }
}
