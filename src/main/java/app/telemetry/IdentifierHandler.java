/*
 * Receives an IdentifierPayload and, when its map has entries, queues an identifiers event on the
 * BackgroundExecutor. It also builds a map from identifier name to value in which the installation
 * ID is rewritten as uppercase hex.
 */
package app.telemetry;

import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class IdentifierHandler implements EventCallback {

    @Override public final void onReceive(Object payload) {
        IdentifierPayload identifierPayload = (IdentifierPayload)payload;
        final boolean enabled = identifierPayload.enabled;
        Map<IdentifierType, String> identifiers = identifierPayload.identifiers;
        if (identifiers != null && identifiers.size() != 0) {
            IdentifiersFrame frame = new IdentifiersFrame(identifiers, enabled);
            IdentifiersEvent event = new IdentifiersEvent(frame);
            BackgroundExecutor.getInstance().enqueue(event);
        }
        Map<String, String> identifierMappings = new HashMap();
        for (Map.Entry<IdentifierType, String> entry : identifiers.entrySet()) {
            if (entry.getKey().equals(IdentifierType.AndroidInstallationId)) {
                // The decoded bytes are turned into uppercase hex, so bytes 0x1F,0xA0 give "1FA0".
                byte[] bytes = Base64.decode(entry.getValue(), Base64.NO_WRAP);
                final StringBuilder sb = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    // Masking with 0xF0 before the shift stops negative bytes from sign-extending,
                    // so each byte gives exactly two digits.
                    sb.append("0123456789abcdef".charAt((b & 0xF0) >> 4));
                    sb.append("0123456789abcdef".charAt(b & 0xF));
                }
                // Digits are built lowercase and then uppercased using the default locale.
                identifierMappings.put(entry.getKey().name(), sb.toString().toUpperCase(Locale.getDefault()));
            } else {
                // Other identifiers are stored unchanged under their enum name.
                identifierMappings.put(entry.getKey().name(), entry.getValue());
            }
        }
        Objects.toString(identifiers);
    }

}
