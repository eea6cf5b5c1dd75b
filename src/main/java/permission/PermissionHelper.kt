package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for [permissions] (the camera by default) and runs the pending action once all are granted.
 * Build it before the fragment is created (e.g. in onAttach): it registers its launcher then.
 */
class PermissionHelper(
    private val fragment: Fragment,
    private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
) {
    private var pending: (() -> Unit)? = null

    /**
     * registerForActivityResult must run before the fragment is created. Later registration
     * throws.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val action = pending
        // Cleared before running, so a second result cannot replay the action.
        pending = null
        // Any denial drops the action without a callback.
        if (result.values.all { it }) action?.invoke()
    }

    fun requestPermission(onGranted: () -> Unit) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            // A second request before the result replaces the earlier pending action.
            pending = onGranted
            launcher.launch(permissions)
        }
    }
}
