/*
 * Class whose toString always throws a NullPointerException through throw null.
 */
package app.telemetry;

public final class Placeholder {
    @Override
    public final String toString() {
          throw null;
    }
}
