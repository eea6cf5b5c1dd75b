package app.telemetry;

/** Pre-start: makes the SDK's thread providers and the frame executor. */
public final class ExecutorSetup {
    public static void createAll() {
        for (Providers.ProviderKind kind : Providers.ProviderKind.values()) {
            // Called only to create each provider early. The result is not kept.
            Providers.get(kind);
        }
        BackgroundExecutor.getInstance();
    }
}
