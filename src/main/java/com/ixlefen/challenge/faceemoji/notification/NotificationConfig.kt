/*
 * Top-level Gson shape of the stored config: a notifications array of Notification entries.
 */
package com.ixlefen.challenge.faceemoji.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationConfig(
    @Expose
    @SerializedName("notifications")
    val notifications: List<Notification>
)
