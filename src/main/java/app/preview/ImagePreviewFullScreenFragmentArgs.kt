package app.preview

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of imagePreviewFullScreenFragment: the image, under the key "uriImage". */
class ImagePreviewFullScreenFragmentArgs(val uri: Uri) : NavArgs {
    /** The same value as [uri], the name the full-screen page reads. */
    val imagePath: Uri get() = uri

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("uriImage", uri) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFullScreenFragmentArgs {
            // The class loader is set before reading so the Parcelable can be unmarshalled.
            bundle.classLoader = ImagePreviewFullScreenFragmentArgs::class.java.classLoader
            // A missing or null "uriImage" throws rather than yielding args without an image.
            val uri = bundle.getParcelable<Uri>("uriImage")
                ?: throw IllegalArgumentException("Argument \"uriImage\" is missing and does not have an android:defaultValue")
            return ImagePreviewFullScreenFragmentArgs(uri)
        }
    }
}
