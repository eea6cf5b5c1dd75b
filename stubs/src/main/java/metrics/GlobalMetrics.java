// Stand-in for a DataTransport internal (renamed) (GlobalMetrics); no job reaches it.
package metrics;

public class GlobalMetrics {
    public GlobalMetrics(StorageMetrics storageMetrics) {
    }
}
