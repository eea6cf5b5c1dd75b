// Stand-in for a renamed ExoPlayer internal (listener set); no live code reaches it.
package mediautil;

public class ListenerList {
    public interface Event<T> {
        void invoke(T listener);
    }
}
