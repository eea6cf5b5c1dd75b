/*
 * Registers the AudioFileCover loader factory with Glide at startup. prepend puts it ahead of any
 * loaders already registered for the same model and data type pair.
 */
package com.ixlefen.challenge.faceemoji.glide.audiocover

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import cover.AudioFileCover
import java.io.InputStream

@GlideModule
class RetroMusicGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(
            AudioFileCover::class.java,
            InputStream::class.java,
            AudioCoverModelLoader.AudioCoverModelLoaderFactory()
        )
    }
}
