package app.telemetry;

import java.util.Collections;
import java.util.Map;

public final class FlushTask extends QueuedTask {
    public final IdentifierProvider owner;

    public FlushTask(IdentifierProvider owner) {
        this.owner = owner;
    }

    /**
     * Each execution registers a fresh SessionObserver for the same owning tracker.
     */
    @Override
    public final void execute() throws Exception {
        Map metadata = Collections.emptyMap();
        this.owner.runTask(new SessionObserver(this.owner));
    }
}
