/*
 * Holds one row of the song selector list, made of an optional song plus its selection, playback
 * and progress state. It crosses Parcel boundaries by writing its fields in a fixed order, and the
 * private constructor reads them back in that same order.
 */
package com.ixlefen.challenge.faceemoji.ui.songselector

import android.os.Parcel
import android.os.Parcelable
import com.ixlefen.challenge.faceemoji.data.model.Song

data class SongPresentationModel(
    val isNoneSong: Boolean = false,
    val song: Song?,
    val selected: Boolean = false,
    val playing: Boolean = false,
    val playingProgress: Long = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SongPresentationModel> {
        override fun createFromParcel(parcel: Parcel): SongPresentationModel {
            return SongPresentationModel(parcel)
        }

        override fun newArray(size: Int): Array<SongPresentationModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; each boolean comes back
     * from an int, where any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        isNoneSong = parcel.readInt() != 0,
        song = parcel.readParcelable(SongPresentationModel::class.java.classLoader),
        selected = parcel.readInt() != 0,
        playing = parcel.readInt() != 0,
        playingProgress = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isNoneSong) 1 else 0)
        parcel.writeParcelable(song, flags)
        parcel.writeInt(if(selected) 1 else 0)
        parcel.writeInt(if(playing) 1 else 0)
        parcel.writeLong(playingProgress)
    }

    override fun describeContents(): Int = 0
}
