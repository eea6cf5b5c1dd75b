package app.telemetry;

/** Location provider; k says whether location is reported (a0_2 reads it). */
public final class LocationProvider extends ProviderBase<Object> {
    public boolean k = true;

    public final void d(final Runnable task) {
        runTask(task);
    }
}
