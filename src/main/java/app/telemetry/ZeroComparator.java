/*
 * Treats every pair as equal, so a stable sort keeps input order.
 */
package app.telemetry;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
    @Override public final int compare(Object objectA, Object objectB) {
        return 0;
    }
}
