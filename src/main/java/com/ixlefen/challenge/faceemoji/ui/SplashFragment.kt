package com.ixlefen.challenge.faceemoji.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import adcore.AdManager
import ads.DelayedRunnable
import ads.DispatchRunnable
import app.config.RemoteConfigManager
import app.feature.exit.HomeFragmentArgs
import app.feature.exit.MultiTaskRunnable
import callbacks.ConsentResultListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.notification.DailyWorker
import com.ixlefen.challenge.faceemoji.notification.NotificationConfig
import com.google.android.ump.FormError
import core.BillingViewModel
import language.LanguageFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences

/**
 * Start destination: remote config fetch, consent gate (MultiTaskRunnable kind 0), splash ad, then
 * the language screen on first launch (no saved language) or Home.
 */
class SplashFragment : Fragment() {
    val viewModel: BillingViewModel by viewModel()
    private val appPreferences: AppPreferences by inject()
    /**
     * Taken when the fragment is built and handed to the next screen as startTime.
     */
    private val startTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RemoteConfigManager().fetchConfig(MultiTaskRunnable(0, this, requireActivity()))
    }

    /** After the consent step: schedule the daily notification, then the splash ad (unless the intent turns it off), then the next screen. */
    fun continueSplash(activity: FragmentActivity) {
        scheduleDailyNotification(activity)
        // launchWhenResumed holds navigation until the fragment is resumed, so a splash ad or the
        // app in the background cannot make it navigate while not resumed.
        val next = Runnable { lifecycleScope.launchWhenResumed { openNextScreen() } }
        // A missing extra counts as true: the ad is skipped only when the intent says false.
        if (!activity.intent.getBooleanExtra("EXTRA_SHOW_FULL_SPLASH", true)) {
            next.run()
            return
        }
        // Creates the shared AdManager on first use; later splashes reuse it.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        DispatchRunnable(AdManager.instance!!, activity, DelayedRunnable(next), 0).run()
    }

    private fun openNextScreen() {
        // Pops the splash inclusive, so back from the next screen does not return here.
        val options = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
        val navController = NavHostFragment.findNavController(this)
        // No saved language means first launch.
        if (appPreferences.getSelectedLanguage().isEmpty()) {
            navController.navigate(R.id.languageFragment, LanguageFragmentArgs(true, startTime).toBundle(), options)
        } else {
            val extras = requireActivity().intent.extras
            // Each notification extra is null when the intent does not carry it.
            val args = HomeFragmentArgs(
                extras?.getString("notification_video_url"), extras?.getString("notification_time"), false, startTime
            )
            navController.navigate(R.id.homeFragment, args.toBundle(), options)
        }
    }

    /**
     * The remote "notification_config" (default: res/raw/notification_config.json) feeds DailyWorker;
     * a new value is stored and its first run enqueued.
     */
    private fun scheduleDailyNotification(context: Context) {
        // A null or blank remote value falls back to the bundled raw file.
        val json = RemoteConfigManager().getString(KEY_REMOTE_NOTIFICATION_CONFIG).orEmpty().ifBlank {
            context.resources.openRawResource(R.raw.notification_config).bufferedReader().use { it.readText() }
        }
        val prefs = appPreferences.prefs
        // An unchanged config is not scheduled again; the raw JSON strings are compared, so even a
        // whitespace change counts as new.
        if (json.isBlank() || json == prefs.getString(AppPreferences.KEY_NOTIFICATION_CONFIG, null)) return
        val config = try {
            Gson().fromJson(json, NotificationConfig::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Bad JSON, or a config without its list (Gson leaves that field null), is skipped and not stored.
        if (config?.notifications == null) return
        // Stored only after parsing succeeds, so a later call with the same JSON returns early.
        prefs.edit().putString(AppPreferences.KEY_NOTIFICATION_CONFIG, json).apply()
        // The application context keeps the scheduler from holding the activity.
        DailyWorker.DailyWorkerScheduler.scheduleNextNotification(context.applicationContext, config)
    }

    /** Continues the splash once the consent step ends, whatever its outcome. */
    class ConsentCallback(val fragment: SplashFragment, val activity: FragmentActivity) : ConsentResultListener {
        override fun onSuccess() {
            fragment.continueSplash(activity)
        }

        override fun onError(error: FormError) {
            fragment.continueSplash(activity)
        }
    }

    companion object {
        const val KEY_REMOTE_NOTIFICATION_CONFIG = "notification_config"
    }
}
