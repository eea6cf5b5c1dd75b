// Stand-in for an SDK's dispatcher callback (renamed player.Dispatcher); only a merged-lambda
// leftover in app.config implements it, no live code reaches it.
package player;

public interface Dispatcher {
    interface Callback {
    }
}
