/*
 * Holds the home screen's navigation arguments and converts them to and from a Bundle under keys
 * equal to the property names, with equality, hashing and toString covering all four values.
 */
package app.feature.exit

import android.os.Bundle
import androidx.navigation.NavArgs

public class HomeFragmentArgs(val videoUrl: String? = null, val notificationTime: String? = null, val fromCamera: Boolean = false, val startTime: Long = 0L) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", videoUrl)
        result.putString("notificationTime", notificationTime)
        result.putBoolean("fromCamera", fromCamera)
        result.putLong("startTime", startTime)
        return result
    }
    
    override fun equals(other: Any?): Boolean = other is HomeFragmentArgs && videoUrl == other.videoUrl && notificationTime == other.notificationTime && fromCamera == other.fromCamera && startTime == other.startTime
    /**
     * Combines the fields in order with the multiplier 31. With every value at its default the
     * hash goes 0, then 0, then 1237 for false, then 1237 * 31 + 0 = 38347.
     */
    override fun hashCode(): Int {
        var hash = (if (videoUrl == null) 0 else videoUrl.hashCode())
        hash = hash * 31 + (if (notificationTime == null) 0 else notificationTime.hashCode())
        hash = hash * 31 + fromCamera.hashCode()
        hash = hash * 31 + startTime.hashCode()
        return hash
    }
    override fun toString(): String = "HomeFragmentArgs(videoUrl=$videoUrl, notificationTime=$notificationTime, fromCamera=$fromCamera, startTime=$startTime)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Every key is optional, and a missing one falls back to the constructor's default. An
            // empty Bundle therefore yields HomeFragmentArgs(), and toBundle followed by
            // fromBundle returns an equal object.
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val videoUrl = if (bundle.containsKey("videoUrl")) bundle.getString("videoUrl") else null
            val notificationTime = if (bundle.containsKey("notificationTime")) bundle.getString("notificationTime") else null
            val fromCamera = if (bundle.containsKey("fromCamera")) bundle.getBoolean("fromCamera") else false
            val startTime = if (bundle.containsKey("startTime")) bundle.getLong("startTime") else 0L
            return HomeFragmentArgs(videoUrl, notificationTime, fromCamera, startTime)
        }
    }
}
