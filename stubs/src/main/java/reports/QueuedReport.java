// Stand-in for a Crashlytics internal (renamed CrashlyticsReportWithSessionId); no live code reaches it.
package reports;

import java.io.File;

public class QueuedReport {
    public String sessionId() {
        return "";
    }

    public File reportFile() {
        return new File("");
    }
}
