/*
 * Thin wrappers that store a Size or SizeF, possibly null, in a bundle under the given key; both
 * need API 21.
 */
package app.compat

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun putSize(
    bundle: Bundle,
    key: String,
    size: Size?,
) {
    bundle.putSize(key, size)
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun putSizeF(
    bundle: Bundle,
    key: String,
    sizeF: SizeF?,
) {
    bundle.putSizeF(key, sizeF)
}
