// Stand-in for an SDK's worker callback (renamed work.Worker); only a merged-lambda leftover in
// app.config implements it, no live code reaches it.
package work;

public interface Worker {
    interface Callback {
    }
}
