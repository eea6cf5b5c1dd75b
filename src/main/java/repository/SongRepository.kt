/*
 * Queries MediaStore for audio flagged as music, sorted by title, and maps each cursor row to a
 * Song while tolerating missing columns.
 */
package repository

import android.content.Context
import android.provider.MediaStore
import com.ixlefen.challenge.faceemoji.data.model.Song

/** The device's music, read from MediaStore (empty without the read permission). */
class SongRepository(private val context: Context) {

    fun getSongs(): List<Song> {
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // A SecurityException, such as one raised without storage permission, and a null cursor
        // both end in an empty list.
        val cursor = try {
            context.contentResolver.query(
                audio, null, MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0", null,
                MediaStore.Audio.AudioColumns.TITLE
            )
        } catch (e: SecurityException) {
            null
        } ?: return emptyList()
        // use closes the cursor even if mapping throws.
        return cursor.use { c ->
            fun long(column: String) = c.getColumnIndex(column).let { if (it < 0) -1L else c.getLong(it) }
            fun text(column: String) = c.getColumnIndex(column).let { if (it < 0) null else c.getString(it) }
            val songs = ArrayList<Song>()
            while (c.moveToNext()) {
                // Arguments are positional and must follow Song's constructor order; TRACK and
                // YEAR are narrowed from Long to Int, and COMPOSER and album_artist stay nullable.
                songs.add(
                    Song(
                        long(MediaStore.Audio.AudioColumns._ID),
                        text(MediaStore.Audio.AudioColumns.TITLE) ?: "",
                        long(MediaStore.Audio.AudioColumns.TRACK).toInt(),
                        long(MediaStore.Audio.AudioColumns.YEAR).toInt(),
                        long(MediaStore.Audio.AudioColumns.DURATION),
                        text(MediaStore.Audio.AudioColumns.DATA) ?: "",
                        long(MediaStore.Audio.AudioColumns.DATE_MODIFIED),
                        long(MediaStore.Audio.AudioColumns.ALBUM_ID),
                        text(MediaStore.Audio.AudioColumns.ALBUM) ?: "",
                        long(MediaStore.Audio.AudioColumns.ARTIST_ID),
                        text(MediaStore.Audio.AudioColumns.ARTIST) ?: "",
                        text(MediaStore.Audio.AudioColumns.COMPOSER),
                        text("album_artist")
                    )
                )
            }
            songs
        }
    }
}
