package androidx.activity;

import java.util.concurrent.CountDownLatch;

/** Merged lambda; the one kind built (9) counts the latch down. */
public final class CountDownRunnable implements Runnable {
    private final Object target;

    /**
     * kind is not kept; target must be a CountDownLatch or run throws ClassCastException.
     */
    public CountDownRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // A null target does nothing.
        if (target != null) ((CountDownLatch) target).countDown();
    }
}
