// Stand-in for a DataTransport internal (renamed) (StorageMetrics); no job reaches it.
package metrics;

public class StorageMetrics {
    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    }
}
