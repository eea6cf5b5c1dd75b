package app.telemetry;

/** The SDK's keys: apiKey is the API key given at start, activeKey the key in use (apiKey when none was set). */
public final class ApiKeys {
    public static ApiKeys instance;
    public String activeKey;
    public String apiKey;

    /**
     * Synchronized, so concurrent first calls share one ApiKeys.
     */
    public static synchronized ApiKeys getInstance() {
        if (instance == null) {
            instance = new ApiKeys();
        }
        return instance;
    }
}
