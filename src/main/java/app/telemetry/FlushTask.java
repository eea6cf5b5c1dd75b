package app.telemetry;

import java.util.Collections;
import java.util.Map;

public final class FlushTask extends QueuedTask {
    public final IdentifierProvider owner;

    public FlushTask(IdentifierProvider owner) {
        this.owner = owner;
    }

    /**
     * Each execution runs a fresh InstallIdReportTask for the same provider.
     */
    @Override
    public final void execute() throws Exception {
        Map metadata = Collections.emptyMap();
        this.owner.runTask(new InstallIdReportTask(this.owner));
    }
}
