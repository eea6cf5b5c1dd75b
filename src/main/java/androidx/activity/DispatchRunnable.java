package androidx.activity;

import java.util.concurrent.CountDownLatch;

/** Merged lambda under an androidx name; the one kind built (9) counts the latch down. */
public final class DispatchRunnable implements Runnable {
    private final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        if (target != null) ((CountDownLatch) target).countDown();
    }
}
