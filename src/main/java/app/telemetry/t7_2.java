package app.telemetry;

/** SessionRegistry under its start-up name. */
public final class t7_2 extends SessionRegistry {
    public static t7_2 instance;

    public static synchronized t7_2 a() {
        if (instance == null) {
            instance = new t7_2();
        }
        return instance;
    }
}
