package app.telemetry;

/**
 * The SDK's providers, which MainApplication wires to the listeners of ProviderListeners. Network,
 * launch, locale, timezone, h, status source, consent and session origin have no source in this
 * app, so their listeners are never called.
 */
public class SessionRegistry {
    public static SessionRegistry instance;

    public final LocationProvider location = new LocationProvider();
    public final ProviderBase<Object> network = new ProviderBase<>();
    public final ProviderBase<LaunchData> launch = new ProviderBase<>();
    public final ProviderBase<Object> locale = new ProviderBase<>();
    public final ProviderBase<Object> timezone = new ProviderBase<>();
    public final CrashProvider crash = new CrashProvider();
    /**
     * Must be made before identifiers and timer, which take it in their constructors.
     */
    public final Lifecycle lifecycle = new Lifecycle();
    /**
     * Fields initialize in order; moving this above lifecycle would pass null.
     */
    public final IdentifierProvider identifiers = new IdentifierProvider(lifecycle);
    public final ProviderBase<Object> h = new ProviderBase<>();
    public final StatusSource statusSource = new StatusSource();
    public final SessionTimer timer = new SessionTimer(lifecycle);
    public final ProviderBase<api.Consent> consent = new ProviderBase<>();
    /**
     * Needs timer and statusSource already made.
     */
    public final StatusProvider status = new StatusProvider(timer, statusSource);
    public final ProviderBase<ReportRecord> sessionOrigin = new ProviderBase<>();
    public final ProviderBase<PanoramaState> ccpa = new ProviderBase<>();

    /**
     * Synchronized so only one registry, and one listener set on lifecycle, is ever made.
     */
    public static synchronized SessionRegistry getInstance() {
        if (instance == null) {
            instance = new SessionRegistry();
        }
        return instance;
    }
}
