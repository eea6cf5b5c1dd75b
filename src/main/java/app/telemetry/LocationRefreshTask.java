package app.telemetry;

import android.content.Context;
import android.location.LocationManager;

import core.ContextHolder;

/**
 * Refreshes the location: dispatches the last known one, or does nothing while location reporting
 * is off. Without the location permission the task fails (and is logged).
 */
public final class LocationRefreshTask extends BaseTask {
    public final LocationProvider owner;

    public LocationRefreshTask(final LocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Checked first, so no system service is touched while reporting is off.
        if (!owner.reportingEnabled) {
            return;
        }
        final LocationManager manager = (LocationManager) ContextHolder.applicationContext.getSystemService(Context.LOCATION_SERVICE);
        // The passive provider gives the last fix any app obtained; a null result is dispatched as
        // is.
        owner.dispatch(manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    }
}
