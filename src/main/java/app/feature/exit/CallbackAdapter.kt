/*
 * Adapts one stored target to four callback interfaces, and each of them casts target to the type
 * its role needs. An instance therefore works only in the role that matches what it was built
 * with, and throws ClassCastException in any other. The roles are LiveData observer, toolbar menu
 * listener, ExoPlayer listener event and Play services task continuation.
 */
package app.feature.exit

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.ixlefen.challenge.faceemoji.ui.language.LanguageFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import android.view.MenuItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class CallbackAdapter(
    val target: Any
) : Observer<Any?>,
    Toolbar.OnMenuItemClickListener,
    ListenerSet.Event<Any?>,
    Continuation<Any?, Any?> {

    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit)(value)
    }

    override fun invoke(obj: Any) {
        val player = target as Player
        (obj as Player.EventListener).onStaticMetadataChanged(player.currentStaticMetadata)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as LanguageFragment).onOptionsItemSelected(item)
    }

    override fun then(task: Task<Any?>): Any? {
        val completionSource = target as TaskCompletionSource<Any?>
        // Copies the task's outcome into the completion source. The try variants leave an already
        // completed source unchanged instead of throwing, and the returned null is the
        // continuation's own result.
        if (task.isSuccessful) {
            completionSource.trySetResult(task.result)
        } else {
            completionSource.trySetException(task.exception!!)
        }
        return null
    }
}
