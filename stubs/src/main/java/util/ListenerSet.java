// Stand-in for ExoPlayer's ListenerSet event types (renamed util.ListenerSet); no job reaches them.
package util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface FlagsEvent<T> {
        void writeEvent(T listener, FlagSet flags);
    }
}
