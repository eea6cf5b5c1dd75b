/*
 * Holds one video entry. Gson fills it from JSON, where the keys video and type_effect map to
 * differently named fields, and it is parcelled by hand so it can travel in a Bundle.
 */
package com.ixlefen.challenge.faceemoji.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One trending (expert) video; a data class, so the preview finds a parcelled copy by equals. */
data class ExpertVideoItem(
    val id: Int?,
    @SerializedName("video") val videoUrl: String?,
    @SerializedName("type_effect") val typeEffectName: String?,
    val thumbnail: String?
) : Parcelable {

    fun video(): String? = videoUrl

    fun getTypeEffect(): String? = typeEffectName

    /**
     * The write order must match createFromParcel's read order: id, video URL, effect name,
     * thumbnail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue, unlike writeInt, can carry a null id, and readValue gives it back as null.
        dest.writeValue(id)
        dest.writeString(videoUrl)
        dest.writeString(typeEffectName)
        dest.writeString(thumbnail)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExpertVideoItem> {
        override fun createFromParcel(source: Parcel) = ExpertVideoItem(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<ExpertVideoItem?> = arrayOfNulls(size)
    }
}
