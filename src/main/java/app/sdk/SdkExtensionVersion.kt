/*
 * Reads the extension version for a fixed SDK identifier; it requires Android R or later.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object SdkExtensionVersion {
    fun getVersion() = SdkExtensions.getExtensionVersion(1000000)
}
