/*
 * Task that, when run, emits a session event through SessionTimer for its owner with mode 2, a
 * second argument of 2 and force false.
 */
package app.telemetry;

public final class SessionFlushTask extends BaseTask {

    public final SessionTimer owner;
    public final int mode;
    public final boolean force;

    public SessionFlushTask(SessionTimer owner) {
        super();
        this.owner = owner;
        this.mode = 2;
        this.force = false;
    }

    @Override public final void execute() {
        androidx.appcompat.widget.EnumCodes.name(mode);
        SessionTimer.emitEvent(owner, mode, 2, force);
    }
}
