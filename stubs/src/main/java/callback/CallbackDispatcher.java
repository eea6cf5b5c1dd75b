// Stand-in for an SDK's internal callback dispatcher; no live code reaches it.
package callback;

public final class CallbackDispatcher {
    public static final int DEFAULT_VALUE = 0;
}
