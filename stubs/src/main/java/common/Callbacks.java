// Stand-in for an SDK's callback marker (renamed common.Callbacks); no live code reaches it.
package common;

public final class Callbacks {
    public interface Callback {
    }
}
