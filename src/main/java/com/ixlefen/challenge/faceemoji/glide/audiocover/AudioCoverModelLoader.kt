package com.ixlefen.challenge.faceemoji.glide.audiocover

import cover.AudioFileCover
import cover.AudioFileCoverFetcher
import e8.d_2
import k7.h_2
import q7.o_2
import q7.p_2
import q7.s_2
import java.io.InputStream

class AudioCoverModelLoader : o_2<AudioFileCover, InputStream> {

    override fun a(audioFileCover: AudioFileCover, width: Int, height: Int, options: h_2): o_2.a_2<InputStream>? {
        // The cover's filePath is passed alongside the fetcher that produces the InputStream.
        return o_2.a_2(d_2(audioFileCover.filePath), AudioFileCoverFetcher(audioFileCover))
    }

    /**
     * Every AudioFileCover is accepted; no model is rejected here.
     */
    override fun b(audioFileCover: AudioFileCover): Boolean {
        return true
    }

    class AudioCoverModelLoaderFactory : p_2<AudioFileCover, InputStream> {

        /**
         * multiFactory is unused; each call builds a fresh loader.
         */
        override fun a(multiFactory: s_2): o_2<AudioFileCover, InputStream> {
            return AudioCoverModelLoader()
        }
    }
}
