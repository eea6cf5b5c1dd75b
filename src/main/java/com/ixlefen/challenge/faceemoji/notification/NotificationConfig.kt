package com.ixlefen.challenge.faceemoji.notification

import androidx.annotation.Keep
import wg.a_2
import wg.c_2

/**
 * Entry order doesn't matter, because the scheduler sorts them by hour, then minute.
 */
@Keep
data class NotificationConfig(
    @a_2
    @c_2("notifications")
    val notifications: List<Notification>
)
