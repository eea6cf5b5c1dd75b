// Stand-in for the Facebook SDK's FetchedAppSettingsManager (renamed); no live code reaches it.
package autolog;

public class FetchTracker {
    public interface Callback {
        void onCompleted();
    }
}
