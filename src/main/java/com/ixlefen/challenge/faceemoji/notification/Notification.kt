package com.ixlefen.challenge.faceemoji.notification

import androidx.annotation.Keep
import wg.a_2
import wg.c_2

/**
 * DailyWorker matches entries on exact wall-clock hourOfDay (0–23) and minOfHour (0–59).
 */
@Keep
data class Notification(
    @a_2
    @c_2("hour_of_day")
    val hourOfDay: Int,
    @a_2
    @c_2("min_of_hour")
    val minOfHour: Int,
    @a_2
    @c_2("message")
    val message: String = "",
    @a_2
    @c_2("title")
    val title: String = "",
    @a_2
    @c_2("extra")
    val extra: Map<String, String>? = null
)
