// Stand-in for the Facebook SDK's InstrumentData (renamed); no live code reaches it.
package instrument;

public class CrashReport {
    public String cause;
    public String stackTrace;
    public String fileName;

    public CrashReport(String filePath) {
    }
}
