package app.telemetry;

import android.os.Bundle;

/** A launch of the app: type flags (1 launch options, 8 orientation) and the launch extras. */
public final class LaunchData {
    /**
     * Flags combine, so 9 means both launch options and orientation.
     */
    public int type;
    public Bundle extras;
}
