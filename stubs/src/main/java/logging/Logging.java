// Stand-in for a DataTransport internal (renamed) (Logging); no live code reaches it.
package logging;

public final class Logging {
    public static void debug(String tag, String message, Object arg) {
    }
}
