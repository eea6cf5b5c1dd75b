// Stand-in for a DataTransport internal (renamed) (StorageMetrics); no live code reaches it.
package metrics;

public class StorageMetrics {
    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    }
}
