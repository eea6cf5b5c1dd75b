/*
 * Kinds of identifier; IdentifierHandler uses their names as map keys.
 */
package app.telemetry;

public enum IdentifierType {

    DeviceId,
    AndroidAdvertisingId,
    AndroidInstallationId,
    a1Cookie,
    a3Cookie,
    bCookie
}
