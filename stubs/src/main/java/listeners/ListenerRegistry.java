// Stand-in for a renamed ExoPlayer internal (listener set); no live code reaches it.
package listeners;

public class ListenerRegistry {
    public interface Event<T> {
        void invoke(T listener);
    }
}
