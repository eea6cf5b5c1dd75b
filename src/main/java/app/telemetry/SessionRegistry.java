package app.telemetry;

/**
 * The SDK's providers, a..o, which MainApplication wires to the listeners of v5_2. timer is k, the
 * session timer. Network (b), launch (c), locale (d), timezone (e), h, status (j), consent (l) and
 * session origin (n) have no source in this app, so their listeners are never called.
 */
public class SessionRegistry {
    public final LocationProvider a = new LocationProvider();
    public final ProviderBase<Object> b = new ProviderBase<>();
    public final ProviderBase<LaunchData> c = new ProviderBase<>();
    public final ProviderBase<Object> d = new ProviderBase<>();
    public final ProviderBase<Object> e = new ProviderBase<>();
    public final CrashProvider f = new CrashProvider();
    public final Lifecycle i = new Lifecycle();
    public final LifecycleStateTracker g = new LifecycleStateTracker(i);
    public final ProviderBase<Object> h = new ProviderBase<>();
    public final StatusSource j = new StatusSource();
    public final SessionTimer k = new SessionTimer(i);
    public final SessionTimer timer = k;
    public final ProviderBase<api.Consent> l = new ProviderBase<>();
    public final StatusProvider m = new StatusProvider(k, j);
    public final ProviderBase<ReportRecord> n = new ProviderBase<>();
    public final ProviderBase<PanoramaState> o = new ProviderBase<>();

    public static SessionRegistry getInstance() {
        return t7_2.a();
    }
}
