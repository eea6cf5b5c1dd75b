/*
 * Empty marker type; DataProcessor implements it and WatchStartTask passes it to LogFileObserver.
 */
package app.telemetry;

public interface FileEventListener
{
}
