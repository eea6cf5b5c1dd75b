package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.telemetry.EventLogger
import nav.NavHelper

/** The app's event log, screen navigation and back-press helpers (common's extensions and AnalyticsBridge point here). */
object Analytics {
    const val TAG = "Analytics"
    /**
     * Event type sent to the SDK for every app event.
     */
    private const val APP_EVENT = 0

    /** Logs an event; an empty name is skipped. */
    @JvmStatic
    fun logEvent(context: Context?, name: String, params: Map<String, String>?) {
        if (name.isEmpty()) return
        Log.i(TAG, if (params.isNullOrEmpty()) name else "$name $params")
        // Also into the analytics SDK once it has started.
        if (EventLogger.started.get()) {
            // A null params map is sent as empty.
            EventLogger.getInstance().logEvent(name, APP_EVENT, params ?: emptyMap<String, String>(), false, false)
        }
    }

    fun logEvent(fragment: Fragment, name: String, params: Map<String, String>? = null) =
        logEvent(fragment.context, name, params)

    fun log(fragment: Fragment, name: String, params: Map<String, String>?) = logEvent(fragment, name, params)

    fun logScreen(fragment: Fragment, name: String) = logEvent(fragment, name, null)

    /** Runs [block] on system back while the fragment's view lives. */
    fun onResult(fragment: Fragment, block: () -> Unit) {
        // viewLifecycleOwner ties the callback to the view, so it is removed with it; calling
        // before the view exists throws.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from the start, so it replaces the default back
                // handling.
                override fun handleOnBackPressed() = block()
            })
    }

    fun onBackPressed(fragment: Fragment, block: () -> Unit) = onResult(fragment, block)

    fun observeResult(fragment: Fragment, block: () -> Unit) = onResult(fragment, block)

    /** Every named destination lives in the main graph, so the activity's controller navigates. */
    fun navigate(fragment: Fragment, id: Int, args: Bundle?) =
        NavHelper.findNavController(fragment.requireActivity()).navigate(id, args)

    /**
     * Uses the fragment's own controller, unlike navigate.
     */
    fun navigateUp(fragment: Fragment) = NavHostFragment.findNavController(fragment).navigateUp()

    fun logClose(fragment: Fragment) {
        // Logs before navigating up, while the fragment still has its context.
        logEvent(fragment, "click_close")
        navigateUp(fragment)
    }

    /**
     * The same flag as AdConfigManager.isPremium; requireContext throws on a detached fragment.
     */
    fun isPremium(fragment: Fragment): Boolean = fragment.requireContext()
        .getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
        .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
}
