/*
 * Describes one notification entry that Gson parses from the config JSON. hour_of_day and
 * min_of_hour give the daily post time, and extra may hold video_path and thumb_path.
 */
package com.ixlefen.challenge.faceemoji.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @Expose
    @SerializedName("hour_of_day")
    val hourOfDay: Int,
    @Expose
    @SerializedName("min_of_hour")
    val minOfHour: Int,
    @Expose
    @SerializedName("message")
    val message: String = "",
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("extra")
    val extra: Map<String, String>? = null
)
