/*
 * An immutable pair of a flag and a message, kept by StatusProvider as its current status.
 */
package app.telemetry;

public final class StatusInfo {
    public final boolean enabled;
    public final String message;

    public StatusInfo(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
