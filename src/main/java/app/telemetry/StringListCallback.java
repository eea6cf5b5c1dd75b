/*
 * Receives a list of strings produced by a lookup.
 */
package app.telemetry;

import java.util.List;

public interface StringListCallback {
    void onResult(List<String> lookupStrings);


}
