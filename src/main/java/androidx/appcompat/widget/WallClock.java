package androidx.appcompat.widget;

/** Clock helper: the wall-clock time in milliseconds. */
public final class WallClock {
    private WallClock() {
    }

    /**
     * Follows the device clock, so it can jump when the time is changed.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
