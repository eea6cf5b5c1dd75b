package app.telemetry;

/** The SDK's keys: b is the API key given at start, a the key in use (b when none was set). */
public final class u0_2 {
    public static u0_2 instance;
    public String a;
    public String b;

    public static synchronized u0_2 a() {
        if (instance == null) {
            instance = new u0_2();
        }
        return instance;
    }
}
