/*
 * Holds a single DataStore created along with the holder.
 */
package app.telemetry;

public final class DataHolder {

    public final DataStore dataStore = new DataStore();

    public DataHolder() {}

}
