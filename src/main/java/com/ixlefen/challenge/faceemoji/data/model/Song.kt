/*
 * Holds the metadata of one audio track as an immutable value that can be passed through Android
 * Parcels. writeToParcel writes the thirteen fields in constructor order, and SongCreator reads
 * them back in that same order, so the two lists must always change together. equals and hashCode
 * both cover every field, so two Song objects rebuilt from separate parcels compare equal when all
 * their values match. emptySong provides a ready placeholder instance.
 */
package com.ixlefen.challenge.faceemoji.data.model

import android.os.Parcel
import android.os.Parcelable

class Song(
    val songId: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val composer: String?,
    val albumArtist: String?
) : Parcelable {

    companion object {
        /**
         * Placeholder that uses -1 for every number and empty strings for every text field, so
         * composer and albumArtist are empty strings here rather than null.
         */
        val emptySong = Song(
            -1,
            "",
            -1,
            -1,
            -1,
            "",
            -1,
            -1,
            "",
            -1,
            "",
            "",
            ""
        )

        /**
         * Exposed as a static Java field because Android looks up CREATOR by that name when it
         * unparcels.
         */
        @JvmField val CREATOR: Parcelable.Creator<Song> = SongCreator()
    }

    class SongCreator : Parcelable.Creator<Song> {
        /**
         * Reads the fields in exactly the order they were written. If title, data, albumName or
         * artistName comes back null, the !! throws instead of building a Song, while the last two
         * reads may return null.
         */
        override fun createFromParcel(source: Parcel) = Song(
            source.readLong(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readLong(),
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readLong(),
            source.readString()!!,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Song>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(songId)
        dest.writeString(title)
        dest.writeInt(trackNumber)
        dest.writeInt(year)
        dest.writeLong(duration)
        dest.writeString(data)
        dest.writeLong(dateModified)
        dest.writeLong(albumId)
        dest.writeString(albumName)
        dest.writeLong(artistId)
        dest.writeString(artistName)
        // composer and albumArtist are nullable, so writeString may record null here, and
        // createFromParcel then reads it back as null.
        dest.writeString(composer)
        dest.writeString(albumArtist)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Song

        if (songId != other.songId) return false
        if (title != other.title) return false
        if (trackNumber != other.trackNumber) return false
        if (year != other.year) return false
        if (duration != other.duration) return false
        if (data != other.data) return false
        if (dateModified != other.dateModified) return false
        if (albumId != other.albumId) return false
        if (albumName != other.albumName) return false
        if (artistId != other.artistId) return false
        if (artistName != other.artistName) return false
        if (composer != other.composer) return false
        if (albumArtist != other.albumArtist) return false

        return true
    }

    /**
     * Folds each field into a running value using the usual multiplier of 31, and a null composer
     * or albumArtist adds 0. For example, with both null the last two steps only multiply the
     * previous result by 31 twice.
     */
    override fun hashCode(): Int {
        var result = songId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + year
        result = 31 * result + duration.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + artistName.hashCode()
        result = 31 * result + (composer?.hashCode() ?: 0)
        result = 31 * result + (albumArtist?.hashCode() ?: 0)
        return result
    }
}
