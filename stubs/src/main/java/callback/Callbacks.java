// Stand-in for an SDK's internal callback types; no live code reaches them.
package callback;

public final class Callbacks {
    public interface Callback {
    }

    public interface ActionCallback extends Callback {
        void onAction();
    }
}
