/*
 * Index 0 to 15 gives the lowercase hex digit; for example, chars[10] is 'a'.
 */
package app.telemetry;

/** Hex digits. */
public final class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
