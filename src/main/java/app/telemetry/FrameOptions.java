package app.telemetry;

/**
 * An immutable pair of a flag and a {@link StatusInfo} instance.
 */
public final class FrameOptions {

    /**
     * Both fields are final and set once, in the constructor.
     */
    public final boolean enabled;
    public final StatusInfo settings;

    public FrameOptions(boolean enabled, StatusInfo settings) {
        this.enabled = enabled;
        this.settings = settings;
    }
}
