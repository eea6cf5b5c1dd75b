/*
 * Adapts one untyped target to several callback interfaces, each casting target to what it needs.
 * onChanged treats it as a function, apply as a map, invoke as a PlayerImpl, and
 * onUserEarnedReward as a RewardListener; the task continuation ignores target and parses a result
 * Bundle. Calling a method whose cast does not fit the target throws ClassCastException.
 */
package app.ads

import adapi.RewardListener
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Task
import eventstore.EventStore
import java.io.IOException
import player.Player
import player.PlayerImpl
import rewards.Reward

class ForwardingCallback(val target: Any) : OnUserEarnedRewardListener, Observer<Any?>,
    EventStore.CursorFunction<Any?, Any?>, ListenerSet.Event<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?> {

    override fun onChanged(value: Any?) {
        target as (Any?) -> Unit
        target.invoke(value)
    }

    override fun apply(input: Any?): Any? {
        // Rows are grouped by the id in column 0. Each row adds an entry built from columns 1 and
        // 2 to that id's set, and the set is created the first time the id is seen. The result
        // comes back only through the mutated map; the return value is null.
        val mTopics: MutableMap<Long, MutableSet<EventStore.MetadataEntry>> =
            target as MutableMap<Long, MutableSet<EventStore.MetadataEntry>>
        input as Cursor
        while (input.moveToNext()) {
            val topicId: Long = input.getLong(0)
            var messageSet: MutableSet<EventStore.MetadataEntry>? = mTopics[topicId]
            if (messageSet == null) {
                messageSet = HashSet()
                mTopics[topicId] = messageSet
            }
            messageSet.add(EventStore.MetadataEntry(input.getString(1), input.getString(2)))
        }

        return null
    }

    override fun invoke(listener: Any) {
        target as PlayerImpl
        // Pushes the player's current state to the given listener.
        val fragment = listener as Player.Listener
        fragment.onStateChanged(target.currentState)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        target as RewardListener?
        target?.let {
            it.onRewardEarned(Reward(rewardItem.type))
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows the failed task's IOException as is. A null bundle fails with
        // SERVICE_NOT_AVAILABLE. When neither registration_id nor unregistered is present, an
        // error of RST becomes INSTANCE_ID_RESET, any other error becomes its own message, and no
        // error at all becomes SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        return if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            var token = bundle.getString("registration_id")

            if (token == null) {
                token = bundle.getString("unregistered")
                if (token == null) {
                    val error = bundle.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
            token
        }

    }
}
