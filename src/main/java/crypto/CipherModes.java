package crypto;

/** Cipher transformations of the install-id record, by mode 1..3 (all take a 16-byte IV). */
public final class CipherModes {
    /**
     * Mode 2 and any value outside 1..3 take the default branch below.
     */
    public static String transformation(final int mode) {
        switch (mode) {
            case 1:
                return "AES/CBC/PKCS5Padding";
            case 3:
                return "AES/CTR/NoPadding";
            // Unknown modes, including 0 and negatives, still get CBC, never an error.
            default:
                return "AES/CBC/PKCS7Padding";
        }
    }
}
