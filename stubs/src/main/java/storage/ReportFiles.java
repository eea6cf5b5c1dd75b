// Stand-in for the Facebook SDK's InstrumentUtility (renamed); no live code reaches it.
package storage;

public final class ReportFiles {
    /**
     * Writes nothing here, unlike the SDK, which saves the content to a report file.
     */
    public static void write(String fileName, String content) {
    }
}
