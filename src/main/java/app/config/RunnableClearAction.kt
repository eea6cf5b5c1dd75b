/*
 * A fetch success callback that runs the stored pending action once and clears it; the Boolean
 * result is ignored.
 */
package app.config

class RunnableClearAction(private val store: RemoteConfigSource) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        val runnable = store.pendingAction
        if (runnable != null) {
            runnable.run()
        }
        store.pendingAction = null
    }
}
