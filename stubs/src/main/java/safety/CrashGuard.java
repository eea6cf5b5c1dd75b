// Stand-in for the Facebook SDK's CrashShieldHandler (renamed); no live code reaches it.
package safety;

public final class CrashGuard {
    public static boolean isDisabled(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
    }
}
