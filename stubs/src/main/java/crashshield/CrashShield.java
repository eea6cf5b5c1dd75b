// Stand-in for the Facebook SDK's CrashShieldHandler (renamed); no live code reaches it.
package crashshield;

public final class CrashShield {
    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
    }
}
