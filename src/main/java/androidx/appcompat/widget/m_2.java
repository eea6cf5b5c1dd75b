package androidx.appcompat.widget;

/** Clock helper under its obfuscated name: the wall-clock time in milliseconds. */
public final class m_2 {
    private m_2() {
    }

    public static long a() {
        return System.currentTimeMillis();
    }
}
