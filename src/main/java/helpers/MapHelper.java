/*
 * Returns a new mutable HashMap holding only the given key and value.
 */
package helpers;

import java.util.HashMap;

public final class MapHelper {
    public static HashMap<String, String> hashMapOf(final String key, final String value) {
        final HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
