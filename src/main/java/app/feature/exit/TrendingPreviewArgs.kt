/*
 * Holds the trending preview screen's arguments and converts them to and from a Bundle. toBundle
 * always writes both keys and fromBundle requires both, though either value may be null.
 */
package app.feature.exit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import java.io.Serializable

public class TrendingPreviewArgs(
    val trendingItem: ExpertVideoItem?,
    val videoUrl: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        // The storage method is picked from ExpertVideoItem's class, checking Parcelable first,
        // and a class that is neither fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ExpertVideoItem::class.java)) {
            result.putParcelable("trendingItem", trendingItem)
        } else if (Serializable::class.java.isAssignableFrom(ExpertVideoItem::class.java)) {
            result.putSerializable("trendingItem", trendingItem as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ExpertVideoItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("videoUrl", videoUrl)
        return result
    }

    override fun equals(other: Any?): Boolean = this === other || (other is TrendingPreviewArgs && trendingItem == other.trendingItem && videoUrl == other.videoUrl)
    override fun hashCode(): Int {
        // With both values null the hash is 0; otherwise the item's hash is multiplied by 31
        // before the URL's hash is added.
        var hash = (if (trendingItem == null) 0 else trendingItem.hashCode())
        hash = hash * 31 + (if (videoUrl == null) 0 else videoUrl.hashCode())
        return hash
    }
    override fun toString(): String = "TrendingPreviewArgs(trendingItem=$trendingItem, videoUrl=$videoUrl)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrendingPreviewArgs {
            bundle.setClassLoader(TrendingPreviewArgs::class.java.classLoader)
            // Only the key's presence is checked, so a key stored with a null value passes and
            // yields a null item.
            if (!bundle.containsKey("trendingItem")) {
                throw IllegalArgumentException("Required argument \"trendingItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ExpertVideoItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExpertVideoItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    ExpertVideoItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val trendingItem = bundle.get("trendingItem") as ExpertVideoItem?
            if (!bundle.containsKey("videoUrl")) {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val videoUrl = bundle.getString("videoUrl")
            return TrendingPreviewArgs(trendingItem, videoUrl)
        }
    }
}
