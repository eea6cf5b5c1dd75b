package app.telemetry;

/**
 * The listeners MainApplication wires to the providers of t7_2 (slot by slot). Providers
 * whose values nothing records get NONE.
 */
public final class v5_2 {
    public static final EventCallback NONE = value -> {
    };
    public static v5_2 p;

    public final EventCallback a = new EventForwarder();
    /** Session timer result -> REPORTING frame. */
    public final EventCallback b = value -> BackgroundExecutor.getInstance().enqueue(new EventWrapper(new ReportingInfo((LookupResult) value), 2));
    public final EventCallback c = new CrashFrameHandler();
    public final EventCallback d = new IdentifierHandler();
    public final EventCallback e = new LaunchEventHandler();
    public final EventCallback f = NONE;
    public final EventCallback g = NONE;
    public final EventCallback h = NONE;
    public final EventCallback i = NONE;
    public final EventCallback j = NONE;
    public final EventCallback k = NONE;
    public final EventCallback l = new ConsentEventListener();
    public final EventCallback m = NONE;
    public final EventCallback n = new ReportSubmitter();
    public final EventCallback o = new EventRouter();
}
