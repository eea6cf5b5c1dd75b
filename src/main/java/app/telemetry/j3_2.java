package app.telemetry;

/** Pre-start: makes the SDK's thread providers and the frame executor. */
public final class j3_2 {
    public static void a() {
        for (Providers.ProviderKind kind : Providers.ProviderKind.values()) {
            Providers.get(kind);
        }
        BackgroundExecutor.getInstance();
    }
}
