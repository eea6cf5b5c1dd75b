/*
 * Lets Glide load an AudioFileCover model as an InputStream. buildLoadData keys the cache by the
 * cover's filePath and hands the actual read to an AudioFileCoverFetcher. The nested factory gives
 * Glide a new loader each time it builds one.
 */
package com.ixlefen.challenge.faceemoji.glide.audiocover

import cover.AudioFileCover
import cover.AudioFileCoverFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class AudioCoverModelLoader : ModelLoader<AudioFileCover, InputStream> {

    override fun buildLoadData(audioFileCover: AudioFileCover, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(audioFileCover.filePath), AudioFileCoverFetcher(audioFileCover))
    }

    /**
     * Accepts every AudioFileCover, so Glide never skips this loader for such a model.
     */
    override fun handles(audioFileCover: AudioFileCover): Boolean {
        return true
    }

    class AudioCoverModelLoaderFactory : ModelLoaderFactory<AudioFileCover, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AudioFileCover, InputStream> {
            return AudioCoverModelLoader()
        }

        override fun teardown() {}
    }
}
