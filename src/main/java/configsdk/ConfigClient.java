package configsdk;

import sdkcore.ConfigCore;

/**
 * The analytics SDK's config client: one per process, holding the config core it reads from.
 */
public final class ConfigClient {
    /**
     * Public and writable; null until set.
     */
    public static ConfigClient instance;

    /**
     * Made with the client and final, so never replaced.
     */
    public final ConfigCore core = new ConfigCore();
}
