package app.telemetry;

import android.os.SystemClock;

import org.json.JSONException;

/**
 * A frame: its body plus the wall and elapsed time it was made at. The flags byte is 1 when the
 * frame is sticky (a CRC trailer follows its JSON), else 0.
 */
public abstract class AnalyticsEvent implements Frame {
    public final JsonEvent payload;
    public final long timestamp;
    public final long elapsed;
    public String json;

    public AnalyticsEvent(final JsonEvent payload) {
        this.payload = payload;
        // Both clocks are read at construction, so a frame written later keeps the time it was
        // made.
        this.timestamp = System.currentTimeMillis();
        this.elapsed = SystemClock.elapsedRealtime();
    }

    @Override
    public abstract EventType getType();

    @Override
    public final JsonEvent getPayload() {
        return payload;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final long getElapsed() {
        return elapsed;
    }

    @Override
    public final byte getFlags() {
        return (byte) (isSticky() ? 1 : 0);
    }

    @Override
    public final boolean isSticky() {
        return getType().sticky;
    }

    /**
     * The body's JSON text, built once.
     */
    @Override
    public final synchronized String prepare() {
        // Synchronized, so two threads preparing the same frame still build the JSON once.
        if (json == null) {
            try {
                json = payload.toJson().toString();
            } catch (JSONException e) {
                // A body that fails to serialize is written as an empty object, not dropped.
                json = "{}";
            }
        }
        return json;
    }
}
