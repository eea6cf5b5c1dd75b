package app.telemetry;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Reports the install id: read once from its file (made and saved on the very first run), then put
 * into the provider's identifiers and dispatched.
 */
public final class InstallIdReportTask extends BaseTask {
    public final IdentifierProvider owner;

    public InstallIdReportTask(final IdentifierProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        final InstallIdStore store = owner.installIdStore;
        // Only the first run touches storage; later runs send the cached bytes again.
        if (store.cachedInstallId == null) {
            store.ensureLoaded();
            byte[] installId = store.decryptInstallId(store.getKey());
            // No stored id, or one that cannot be decrypted, leads to a new random 16-byte id that
            // is saved at once.
            if (installId == null) {
                installId = new byte[16];
                new SecureRandom().nextBytes(installId);
                store.saveInstallId(installId);
            }
            store.cachedInstallId = installId;
        }
        // NO_WRAP keeps the text on one line: 16 bytes give 24 Base64 characters, ending in "==".
        owner.payload.identifiers.put(IdentifierType.AndroidInstallationId, Base64.encodeToString(store.cachedInstallId, Base64.NO_WRAP));
        owner.dispatch(owner.payload);
    }
}
