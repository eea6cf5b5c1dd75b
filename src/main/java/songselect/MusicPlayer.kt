package songselect

import android.content.ContentUris
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.ixlefen.challenge.faceemoji.data.model.Song

/** Plays the preview of the song picked in the song selector. */
class MusicPlayer(private val context: Context) {
    val mediaPlayer = MediaPlayer()
    val handler = Handler(Looper.getMainLooper())

    /** True while a preview plays, so the selector resumes it after a pause. */
    var shouldResume = false

    init {
        mediaPlayer.setOnCompletionListener { shouldResume = false }
    }

    /** Plays [song] from the start; null stops the preview. A song that cannot play stays silent. */
    fun play(song: Song?) {
        // Reset first so a new data source can be set whatever state the last preview left the
        // player in.
        mediaPlayer.reset()
        shouldResume = false
        if (song == null) return
        try {
            mediaPlayer.setDataSource(
                context,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
            )
            mediaPlayer.prepare()
            mediaPlayer.start()
            shouldResume = true
        } catch (e: Exception) {
            // Back to idle so the next play() starts from a fresh player; shouldResume stays
            // false.
            mediaPlayer.reset()
        }
    }
}
