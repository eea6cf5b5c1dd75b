package utils

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image into a view with Glide. */
object ImageLoader {
    fun load(view: ImageView, uri: Uri?) {
        // Glide.with(view) ties the request to the view's lifecycle.
        Glide.with(view).load(uri).into(view)
    }
}
