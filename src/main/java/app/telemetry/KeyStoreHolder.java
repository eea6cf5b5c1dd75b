package app.telemetry;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The Android key store with the install id's key (made on first use), or null where there is no
 * key store; the install id is then stored plain.
 */
public final class KeyStoreHolder {
    public static final String ALIAS = "fl.install.id.sec.key";
    public KeyStore keyStore;

    public KeyStoreHolder() {
        try {
            final KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            // load(null) must run before any alias lookup in the Android key store.
            store.load(null);
            // The key is made once, and only from API 23, where KeyGenParameterSpec exists; below
            // that no key is created.
            if (!store.containsAlias(ALIAS) && Build.VERSION.SDK_INT >= 23) {
                final KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The store keeps our own IV (saved beside the ciphertext).
                generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                generator.generateKey();
            }
            keyStore = store;
        } catch (Throwable t) {
            keyStore = null;
        }
    }
}
