/*
 * Declares an empty final class in the telemetry package, with no members.
 */
package app.telemetry;

public final class Constants {
}
