// Stand-in for a DataTransport internal (renamed) (EventStoreConfig); no live code reaches it.
package persistence;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
    public final long maxStorageSize = 10L * 1024 * 1024;
}
