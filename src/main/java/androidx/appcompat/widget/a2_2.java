package androidx.appcompat.widget;

/** Merged lambda under an androidx name; kind 2 (OnceRunnable's timeout) runs the target. */
public final class a2_2 implements Runnable {
    private final Runnable target;

    public a2_2(Runnable target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        target.run();
    }
}
