// Stand-in for a Facebook SDK lambda (renamed); no live code reaches it.
package runnables;

public final class IndexedRunnable implements Runnable {
    public IndexedRunnable(String appId, int kind) {
    }

    @Override
    public void run() {
    }
}
