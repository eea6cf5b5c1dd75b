/*
 * Describes one recommended app, filled from JSON keys such as icon_url and package_name, and lets
 * it pass between Android components as a Parcel. writeToParcel writes the seven fields in a fixed
 * order and CREATOR.createFromParcel reads them back in that same order, so any field added,
 * removed or reordered must change in both places together.
 */
package com.bg.recommendation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemRecommendedApp(
    @SerializedName("title") val title: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("rate") val rate: Float,
    @SerializedName("size") val size: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("package_name") val packageName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemRecommendedApp> {
        override fun createFromParcel(parcel: Parcel): ItemRecommendedApp {
            // Each readString result goes through !!, so a parcel that holds a null string where
            // this object expects one throws instead of building an object.
            return ItemRecommendedApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemRecommendedApp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.iconUrl)
        out.writeString(this.description)
        out.writeFloat(this.rate)
        out.writeString(this.size)
        out.writeString(this.coverUrl)
        out.writeString(this.packageName)
    }
}
