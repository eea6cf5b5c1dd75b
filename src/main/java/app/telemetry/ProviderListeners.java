/*
 * Holds one callback per provider kind, and each instance makes its own handler objects; the timer
 * callback turns each LookupResult into a ReportingInfo, wraps it with 2 and queues it on
 * BackgroundExecutor.
 */
package app.telemetry;

/**
 * The listeners MainApplication wires to the providers of SessionRegistry, each named after its
 * provider. Providers whose values nothing records get NONE.
 */
public final class ProviderListeners {
    /**
     * Raw type, so this one no-op can fill fields of any value type.
     */
    public static final EventCallback NONE = value -> {
    };
    /**
     * Nothing in this class assigns it.
     */
    public static ProviderListeners instance;

    /**
     * Each field is made per instance, so two ProviderListeners would not share handlers.
     */
    public final EventCallback<StateChangeEvent> lifecycle = new EventForwarder();
    /** Session timer result -> REPORTING frame. */
    public final EventCallback<LookupResult> timer = value -> BackgroundExecutor.getInstance().enqueue(new EventWrapper(new ReportingInfo(value), 2));
    public final EventCallback<CrashReport> crash = new CrashFrameHandler();
    public final EventCallback<IdentifierPayload> identifiers = new IdentifierHandler();
    public final EventCallback<LaunchData> launch = new LaunchEventHandler();
    public final EventCallback<Object> locale = NONE;
    public final EventCallback<Object> location = NONE;
    public final EventCallback<Object> network = NONE;
    public final EventCallback<StatusInfo> statusSource = NONE;
    public final EventCallback<Object> h = NONE;
    public final EventCallback<Object> timezone = NONE;
    public final EventCallback<api.Consent> consent = new ConsentEventListener();
    public final EventCallback<FrameOptions> status = NONE;
    public final EventCallback<ReportRecord> sessionOrigin = new ReportSubmitter();
    public final EventCallback<PanoramaState> ccpa = new EventRouter();
}
