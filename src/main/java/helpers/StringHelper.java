/*
 * Appends parts to sb in order and returns its full text, earlier contents included.
 */
package helpers;

public final class StringHelper {
    public static String appendAll(final StringBuilder sb, final String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
