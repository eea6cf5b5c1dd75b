/*
 * Maps a flush code to its fixed reason text; code 1 means no flush should happen.
 */
package androidx.work;

/** Reasons of the analytics SDK's flush frames, by code 1..9. */
public final class FlushReasons {
    public static String reasonOf(final int code) {
        switch (code) {
            case 1:
                return "DO_NOT_FLUSH";
            case 2:
                return "Sticky set is complete";
            case 3:
                return "App State has changed";
            case 4:
                return "Session Finalized";
            case 5:
                return "App crashed";
            case 6:
                return "Force to Flush";
            case 7:
                return "App Started";
            case 8:
                return "Push Token Refreshed";
            case 9:
                return "Delete Data";
            default:
                // Any code outside 1..9, such as 0 or 10, throws, and the message names the code.
                throw new IllegalArgumentException("Flush code " + code);
        }
    }
}
