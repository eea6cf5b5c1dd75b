package app.telemetry;

/** A SessionHost with its own queue on the core threads; AsyncSender is the one kind. */
public abstract class SessionHostImpl extends ThreadAffineExecutor implements SessionHost {
    public SessionHostImpl() {
        // Every host shares the CORE pool, and each keeps its own task order.
        super(Providers.get(Providers.ProviderKind.CORE));
    }
}
