/*
 * Keeps an installation id in a file under the app's no-backup directory, encrypted with a
 * key-store key when one is available. ensureLoaded creates the DataFile on its first call, reads
 * any stored id and writes it back through saveInstallId, which encrypts with a fresh random IV
 * or, lacking a key or on cipher failure, stores a plain record with an empty IV. decryptInstallId
 * returns the bytes of a plain record, the decrypted bytes of an encrypted one using the cipher
 * mode matching its stored version code, and null on any failure.
 */
package app.telemetry;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import core.ContextHolder;
import crypto.CipherModes;
import storage.DataFile;
import util.FlagUtils;

public final class InstallIdStore {

    /**
     * Created on the first getKey call; if its keyStore is null, no key is ever found.
     */
    public KeyStoreHolder keyStore = null;
    public byte[] cachedInstallId = null;
    public DataFile installIdFile = null;
    /**
     * Turns the raw id into bytes before encryption and back after decryption, so saving and
     * reading must both go through it.
     */
    public final SerializerHolder<byte[]> codec = new SerializerHolder<>(new ByteArraySerializer());

    public static File getInstallIdFile() {
        StringBuilder inst_path = new StringBuilder();
        Context context = ContextHolder.applicationContext;
        // API 21 and up use the platform no-backup directory; older versions use a no_backup
        // folder under the files directory.
        File noBackupDir = FeatureFlags.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP) ? context.getNoBackupFilesDir() : new File(new StringBuilder().append(context.getFilesDir().getPath()).append(File.separator).append("no_backup").toString());
        File installFileFolder = new File(
                new StringBuilder().append(noBackupDir.getPath()).append(File.separator).append(
                        ".flurryNoBackup").toString());


        // The file sits in a dot-named subfolder of the no-backup directory, named
        // installationNum.
        inst_path.append(installFileFolder.getPath()).append(File.separator).append("installationNum");
        File file = new File(inst_path.toString());

        return file;
    }

    public final void ensureLoaded() {
        if (installIdFile == null) {
            // Runs once: later calls see a non-null installIdFile and skip loading.
            installIdFile = new DataFile(getInstallIdFile(), "installationNum", 1, new InstallRecordFactory());
            byte[] installId = decryptInstallId(getKey());
            // Any readable id, plain or encrypted, is written back, so a plain record becomes
            // encrypted once a key exists and an encrypted one gets a fresh IV and the current
            // version code.
            if (installId != null) {
                FileUtils.delete(getInstallIdFile());
                saveInstallId(installId);
            }
        }
    }

    public final void saveInstallId(byte[] installId) {
        try {
            FileUtils.delete(getInstallIdFile());

            SecureRandom random = new SecureRandom();
            // A new random 16-byte IV on each save, stored beside the ciphertext for decryption.
            byte[] ivBytes = new byte[16];
            random.nextBytes(ivBytes);
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            SerializerHolder<byte[]> codec = this.codec;

            // encryption key
            Key key = getKey();

            // serialize installId, then encrypt it with IV and key
            byte[] encryptedValue;
            // Without both an id and a key nothing is encrypted, and an unencrypted record is
            // stored.
            if (installId != null && key != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                codec.serializer.write(out, installId);
                byte[] plainValue = out.toByteArray();
                try {
                    Cipher cipher = Cipher.getInstance(CipherModes.transformation(2));
                    cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
                    encryptedValue = cipher.doFinal(plainValue);
                } catch (InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.getMessage();
                    encryptedValue = null;
                }
            } else {
                encryptedValue = null;
            }

            InstallRecord val;
            if (encryptedValue != null) {
                // The version code of mode 2 is stored so decryptInstallId later picks the same
                // mode.
                int versionCode = FlagUtils.code(2);
                val = new InstallRecord(versionCode, true, encryptedValue, ivBytes);
            } else {
                // Plain fallback keeps the raw id with an empty IV; a null id is written with
                // length 0 and reads back as null.
                byte[] iv = new byte[0];
                int versionCode = FlagUtils.code(2);
                val = new InstallRecord(versionCode, false, installId, iv);
            }

            installIdFile.write(val);
        } catch (Throwable t) {
            t.getMessage();
            Log.getStackTraceString(t);
        }
    }

    public final byte[] decryptInstallId(Key key) {
        InstallRecord record;
        byte[] value = null;

        try {
            // If ensureLoaded has not run, installIdFile is null and the exception is caught,
            // returning null.
            record = (InstallRecord) installIdFile.read();
            if (record != null) {
                byte[] installId = record.ciphertext;
                if (!record.encrypted) {
                    value = installId;
                } else {
                    byte[] iv = record.iv;
                    int version = record.versionCode;
                    int[] cipherModes = FlagUtils.values(3);

                    // If this array were {1, 2} and version equaled FlagUtils.code(2), the search
                    // would stop at index 1 with mode 2; with no match it falls back to mode 1.
                    int i = 0;
                    int count = cipherModes.length;
                    int mode;

                    // find the cipher mode matching the stored version, default to the first
                    while (true) {
                        if (i >= count) {
                            mode = 1;
                            break;
                        }

                        mode = cipherModes[i];
                        if (FlagUtils.code(mode) == version) {
                            break;
                        }

                        ++i;
                    }

                    // A missing IV or ciphertext, or a null key below, leaves the result null.
                    if (iv != null && installId != null) {
                        IvParameterSpec ivSpec = new IvParameterSpec(iv);

                        if (key != null) {
                            byte[] plainValue = null;
                            try {
                                Cipher cipher = Cipher.getInstance(CipherModes.transformation(mode));
                                cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
                                plainValue = cipher.doFinal(installId);
                            } catch (InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException e) {
                                // Cipher errors are swallowed and leave plainValue null.
                                e.getMessage();
                            }
                            if (plainValue != null) {
                                ByteArrayInputStream in = new ByteArrayInputStream(plainValue);
                                // Reverses the serialization done in saveInstallId.
                                value = codec.serializer.read(in);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {

        }

        return value;
    }

    public final Key getKey() {
        if (this.keyStore == null) {
        this.keyStore = new KeyStoreHolder();
        }

        Key key = null;
        KeyStore store = this.keyStore.keyStore;
        if (store != null) {
            try {
                // Looks up a fixed alias with no password; a missing entry or any key store error
                // yields null.
                key = store.getKey("fl.install.id.sec.key", null);
            } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException e) {
            }
        }

        return key;
    }
}
