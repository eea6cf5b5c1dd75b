/*
 * Hands a fetched file and its request to a loader slave, or dispatches a listener event by kind.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.l.p_2
import fetch.FileFetcher
import listeners.ListenerRegistry
import loader.LoadRequest
import loader.ResourceLoader
import playerevents.PlayerEventListener
import java.io.File

class FileReadyCallback(val kind: Int, val target: Any?, val argument: Any?) : p_2.a_2<Any?>, FileFetcher.Callback, ListenerRegistry.Event<Any?> {

    override fun onFileReady(file: File) {
        val slave = target as ResourceLoader.Slave
        val request = argument as LoadRequest?
        slave.request = request
        slave.file = file
        slave.onReady?.run()
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> a_2.V(target as b_2.a_2?, argument as ac_2?, listener as b_2?)
            else -> {
                listener as PlayerEventListener
            }
        }
    }
}
