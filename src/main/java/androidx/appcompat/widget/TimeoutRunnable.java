package androidx.appcompat.widget;

/** Merged lambda; kind 2 (OnceRunnable's timeout) runs the target. */
public final class TimeoutRunnable implements Runnable {
    private final Runnable target;

    /**
     * kind is not kept; every instance runs its target.
     */
    public TimeoutRunnable(Runnable target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        target.run();
    }
}
