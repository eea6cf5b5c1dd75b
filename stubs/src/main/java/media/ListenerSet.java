// Stand-in for an ExoPlayer-internal listener set (renamed package); only its raw Event type is used.
package media;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
