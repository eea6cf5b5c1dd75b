/*
 * Links the two sources: session-timer results trigger frame-option dispatches, and status-source
 * updates replace the stored status.
 */
package app.telemetry;

public final class StatusProvider extends ProviderBase<FrameOptions> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Null until the first status update has run, so frame options built before then carry a null
     * status.
     */
    public StatusInfo status;

    public StatusProvider(SessionTimer sessionTimer, StatusSource statusSource) {
        super();
        sessionTimer.addListener(new EventListener(this));
        statusSource.addListener(new StatusListener(this));
    }
}
