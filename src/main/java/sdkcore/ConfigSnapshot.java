package sdkcore;

import java.util.Map;

import app.telemetry.FrameStore;

/**
 * A frozen copy of the config: the fallback values with the primary values laid over them.
 */
public final class ConfigSnapshot {
    public final FrameStore store = new FrameStore();

    /**
     * Order matters: fallback first, then primary, so a key present in both keeps the primary
     * value.
     */
    public ConfigSnapshot(FrameStore primary, FrameStore fallback) {
        copy(fallback);
        copy(primary);
    }

    private void copy(FrameStore source) {
        if (source == null) {
            return;
        }
        for (Object entry : source.valuesByType.entrySet()) {
            Map.Entry scope = (Map.Entry) entry;
            ((Map) store.valuesByType.get(scope.getKey())).putAll((Map) scope.getValue());
        }
    }
}
