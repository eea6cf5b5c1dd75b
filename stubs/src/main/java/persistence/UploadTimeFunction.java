// Stand-in for a DataTransport internal (renamed) (SQLiteEventStore lambda); no live code reaches it.
package persistence;

public class UploadTimeFunction implements SqlEventStore.Function<Object, Object> {
    public UploadTimeFunction(long now) {
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
