// Stand-in for a DataTransport internal (renamed) (GlobalMetrics); no live code reaches it.
package metrics;

public class GlobalMetrics {
    public GlobalMetrics(StorageMetrics storageMetrics) {
    }
}
