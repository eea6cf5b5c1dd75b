/*
 * Stores a binder, or null, in the bundle under key; callers must be on API 18 or newer.
 */
package app.compat

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
    bundle.putBinder(key, binder)
}
