/*
 * Two scan modes, each with a lowercase scanName, are parceled by constant name, which
 * ParcelCreator turns back into the constant through valueOf.
 */
package com.camera.helper.module

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ScanType(val scanName: String) : Parcelable {
    CAMERA("camera"),
    VIDEO("video");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ScanType> {

        override fun createFromParcel(parcel: Parcel): ScanType {
            // A null string, or one that matches no constant name, throws here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(length: Int): Array<ScanType?> {
            return arrayOfNulls(length)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanType> = ParcelCreator()
    }
}
