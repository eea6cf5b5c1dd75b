// Stand-in for a renamed ExoPlayer internal (NetworkTypeObserver); no live code reaches it.
package mediautil;

public class NetworkTypeMonitor {
    public final Object lock = new Object();
    public int networkType;

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
