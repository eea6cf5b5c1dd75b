// Stand-in for an SDK's internal callback dispatcher; no job reaches it.
package callback;

public final class CallbackDispatcher {
    public static final int DEFAULT_VALUE = 0;
}
