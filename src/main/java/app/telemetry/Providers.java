/*
 * Creates each kind's Provider on first use and keeps it in a static map that nothing removes
 * from, so repeated lookups of a kind return the same pool.
 */
package app.telemetry;

import java.util.EnumMap;

/** One Provider per kind of SDK work, made on first use. */
public final class Providers {
    public enum ProviderKind {
        CORE,
        DATA_PROCESSOR,
        PROVIDER
    }

    public static final EnumMap<ProviderKind, Provider> providers = new EnumMap<>(ProviderKind.class);

    /**
     * Synchronized so two first callers cannot create two pools for one kind.
     */
    public static synchronized Provider get(final ProviderKind kind) {
        Provider provider = providers.get(kind);
        if (provider == null) {
            provider = new Provider("Flurry-" + kind.name());
            providers.put(kind, provider);
        }
        return provider;
    }
}
