/*
 * Glide fetcher for cover art embedded in a local audio file: loadData reads the picture with
 * MediaMetadataRetriever, hands its bytes to Glide as an InputStream or reports a failure, and
 * releases the retriever.
 */
package cover

import android.media.MediaMetadataRetriever
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/** Reads the picture embedded in the audio file. */
class AudioFileCoverFetcher(private val model: AudioFileCover) : DataFetcher<InputStream> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(model.filePath)
            val picture = retriever.embeddedPicture
            if (picture != null) {
                callback.onDataReady(ByteArrayInputStream(picture))
            } else {
                // A file with no embedded picture counts as a failed load, so Glide gets an error
                // rather than an empty stream.
                callback.onLoadFailed(FileNotFoundException("No embedded cover in ${model.filePath}"))
            }
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        } finally {
            // Runs after success and failure alike, so the retriever is freed even when
            // setDataSource throws.
            retriever.release()
        }
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
