/*
 * Reads the system line separator once, when the class is first initialized.
 */
package app.telemetry;

public final class Newlines {
    public static final String lineSeparator;

    static {
        lineSeparator = System.getProperty("line.separator");
    }
}
