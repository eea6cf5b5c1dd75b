// Stand-in for Google Mobile Ads' AdapterStatus.
package com.google.android.gms.ads.initialization;

public final class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final String description;
    private final int latency;

    /**
     * The state is dropped and cannot be read back.
     */
    public AdapterStatus(State state, String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
