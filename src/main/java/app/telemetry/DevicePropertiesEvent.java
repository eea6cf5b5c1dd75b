/*
 * Wraps a DevicePropertiesPayload as an analytics event of the device-properties type.
 */
package app.telemetry;

public final class DevicePropertiesEvent extends AnalyticsEvent {
    public DevicePropertiesEvent(final DevicePropertiesPayload payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.DEVICE_PROPERTIES;
    }
}
