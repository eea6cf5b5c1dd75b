// Stand-in for a DataTransport internal (renamed) (Uploader); no live code reaches it.
package upload;

public class EventUploader {
    public final Store store = new Store();

    public static class Store {
        public void markDelivered(Iterable<?> events) {
        }
    }
}
