package app.telemetry;

/** Location provider; reportingEnabled says whether location is reported (LocationRefreshTask reads it). */
public final class LocationProvider extends ProviderBase<Object> {
    /**
     * On by default; while false, refresh tasks dispatch nothing.
     */
    public boolean reportingEnabled = true;
}
