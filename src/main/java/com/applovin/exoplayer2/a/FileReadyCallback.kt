package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.l.p_2
import fetch.FileFetcher
import listeners.ListenerRegistry
import loader.LoadRequest
import loader.ResourceLoader
import playerevents.PlayerEventListener
import java.io.File

class f(val a: Int, val c: Any?, val d: Any?) : p_2.a_2<Any?>, FileFetcher.Callback, ListenerRegistry.Event<Any?> {

    /**
     * Request and file are both set before onReady runs, so the callback sees them together; a
     * null onReady skips notification.
     */
    override fun onFileReady(file: File) {
        val slave = c as ResourceLoader.Slave
        val request = d as LoadRequest?
        slave.request = request
        slave.file = file
        slave.onReady?.run()
    }

    override fun invoke(o: Any?) {
        when (a) {
            0 -> a_2.V(c as b_2.a_2?, d as ac_2?, o as b_2?)
            else -> {
                o as PlayerEventListener
            }
        }
    }
}
