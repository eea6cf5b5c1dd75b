/*
 * Task that, when run, passes its owner, the fixed level 2, the value 1 and its force flag to
 * SessionTimer.emitEvent.
 */
package app.telemetry;

public final class DelayedTask extends BaseTask {

    public final SessionTimer owner;
    public final int level;
    public final boolean force;

    public DelayedTask(SessionTimer owner, boolean force) {
        this.owner = owner;
        // Always 2; the constructor takes no level argument.
        this.level = 2;
        this.force = force;
    }

    @Override
    public final void execute() throws Exception {
        int level = this.level;
        androidx.appcompat.widget.EnumCodes.name(level);
        SessionTimer.emitEvent(owner, level, 1, force);
    }
}
