// Stand-in for a DataTransport internal (renamed) (Logging); no job reaches it.
package logging;

public final class Logging {
    public static void debug(String tag, String message, Object arg) {
    }
}
