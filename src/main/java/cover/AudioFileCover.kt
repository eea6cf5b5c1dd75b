package cover

/** Glide model: the embedded cover art of the audio file at [filePath]. */
data class AudioFileCover(val filePath: String)
