/*
 * Executor on the data-processor provider that holds a string-list callback and a file watcher,
 * which stays null until WatchStartTask assigns it.
 */
package app.telemetry;

public final class DataProcessor extends ThreadAffineExecutor implements FileEventListener
{
    public LogFileObserver fileWatcher = null;
    public final StringListCallback callback;

    public DataProcessor(StringListCallback handler)
    {
        super(Providers.get(Providers.ProviderKind.DATA_PROCESSOR));
        this.callback = handler;
    }

}
