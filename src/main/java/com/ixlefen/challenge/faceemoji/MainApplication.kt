/*
 * Sets up process-wide services from Application.onCreate, in this order: an analytics pipeline
 * when TrackingSwitch allows it, the shared ad configuration, WebView's per-process data
 * directory, Google Mobile Ads, the open-app and ad controllers, AppsFlyer attribution and ad
 * revenue, the Koin container, AppInitializer, then ThreeTen and EmojiCompat. The analytics part
 * registers its key, builds executors and queues tasks on the EventLogger queue. It also connects
 * each SessionRegistry component to the same-named listener of one shared ProviderListeners
 * object. A single ConfigHolder, published through AdConfig.config, supplies the test device ids,
 * the AppsFlyer key and its logging flag.
 */
package com.ixlefen.challenge.faceemoji

import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.emoji2.text.EmojiCompat
import androidx.work.Configuration
import ads.AdConfig
import admanager.AdController
import attribution.ConversionListener
import c8.FlurryLog
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import core.ContextHolder
import di.AppModule
import com.jakewharton.threetenabp.AndroidThreeTen
import feature.FeatureModule
import kotlin.jvm.internal.AnalyticsBridge
import app.ads.AdInitListener
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import recommendation.RecommendationModule
import settings.ConfigHolder
import startup.AppInitializer
import tracking.TrackingSwitch
import app.telemetry.ApiKeys
import app.telemetry.EventLogger
import app.telemetry.ExecutorSetup
import app.telemetry.LocationRefreshTask
import app.telemetry.ProviderListeners
import app.telemetry.SessionRegistry

class MainApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        val modules = mutableListOf<Any>()
        // Read before the tracking gate and used only by the performance metrics task queued near
        // the end of the analytics block.
        val performanceMetrics = AnalyticsBridge.PERFORMANCE_METRICS
        if (TrackingSwitch.isEnabled()) {
            // Analytics SDK start-up
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw IllegalArgumentException("API key not specified")
            }
            // The application context and key are stored before any analytics task is created or
            // queued below.
            ContextHolder.applicationContext = applicationContext
            ApiKeys.getInstance().apiKey = "YOUR_FLURRY_API_KEY"
            val queue = EventLogger.getInstance()
            val started = EventLogger.started
            // started is checked here and set only after every task below is queued, so once setup
            // has finished a later call only logs.
            if (started.get()) {
                FlurryLog.log(Log.VERBOSE, "Invalid call to Init. Flurry is already initialized")
            } else {
                FlurryLog.log(Log.VERBOSE, "Initializing Flurry SDK")
                if (started.get()) {
                    FlurryLog.log(Log.VERBOSE, "Overridden call to register. Flurry is already initialized")
                }
                ExecutorSetup.createAll()
                queue.runTask(EventLogger.createPipelineTask(this, modules))
                // Locking on the ProviderListeners class makes concurrent callers share one
                // instance, whose listeners are attached below.
                val sources = synchronized(ProviderListeners::class.java) {
                    if (ProviderListeners.instance == null) {
                        ProviderListeners.instance = ProviderListeners()
                    }
                    ProviderListeners.instance
                }
                val components = SessionRegistry.getInstance()
                // Each component gets the listener of the same name; a null registry leaves all of
                // them unattached.
                if (components != null) {
                    components.location.addListener(sources.location)
                    components.network.addListener(sources.network)
                    components.launch.addListener(sources.launch)
                    components.locale.addListener(sources.locale)
                    components.timezone.addListener(sources.timezone)
                    components.crash.addListener(sources.crash)
                    components.identifiers.addListener(sources.identifiers)
                    components.h.addListener(sources.h)
                    components.lifecycle.addListener(sources.lifecycle)
                    components.statusSource.addListener(sources.statusSource)
                    components.timer.addListener(sources.timer)
                    components.consent.addListener(sources.consent)
                    components.status.addListener(sources.status)
                    components.sessionOrigin.addListener(sources.sessionOrigin)
                    components.ccpa.addListener(sources.ccpa)
                }
                val keys = ApiKeys.getInstance()
                // An already set activeKey is kept; only an empty one falls back to the key stored
                // above.
                if (TextUtils.isEmpty(keys.activeKey)) {
                    keys.activeKey = keys.apiKey
                }
                SessionRegistry.getInstance().lifecycle.start()
                val locationComponent = SessionRegistry.getInstance().location
                // Location reporting is switched off before the refresh task is queued, and the
                // warning is logged each time this branch runs.
                locationComponent.reportingEnabled = false
                FlurryLog.log(
                    Log.WARN,
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationComponent.runTask(LocationRefreshTask(locationComponent))
                SessionRegistry.getInstance().crash.reportCrashes = true
                FlurryLog.enabled = true
                FlurryLog.minLevel = Log.VERBOSE
                // These run on the same queue after the pipeline task, with background sessions on
                // and data-sale opt-out off.
                queue.runTask(EventLogger.sessionTimeoutTask())
                queue.runTask(EventLogger.backgroundSessionsTask(true))
                queue.runTask(EventLogger.performanceMetricsTask(performanceMetrics, this))
                queue.runTask(EventLogger.dataSaleOptOutTask(false))
                started.set(true)
            }
        }
        // The ad SDK calls below all read from this one object, which is also published for other
        // code through AdConfig.config.
        val config = ConfigHolder(0)
        AdConfig.config = config
        // WebView.setDataDirectorySuffix exists only from API 28, so older versions skip the
        // process lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? = null
            try {
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val processes: List<ActivityManager.RunningAppProcessInfo>? =
                    activityManager.runningAppProcesses
                if (processes != null) {
                    // The entry whose pid matches this process gives its name; a null list or any
                    // exception leaves processName null, and then no suffix is set.
                    for (process in processes) {
                        if (process.pid == Process.myPid()) {
                            processName = process.processName
                            break
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Give WebView a separate data directory in secondary processes
            if (processName != null && packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        MobileAds.initialize(this, AdInitListener())
        // Test device ids from the config apply to ad requests made after this call.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(config.testDeviceIds)
                .build()
        )

        // These singletons are assigned here, each built with the application as its context.
        AdmobOpenAppManager.instance = AdmobOpenAppManager(this)
        AdxOpenAppManager.instance = AdxOpenAppManager(this)
        AdController.instance = AdController(this)
        val appsFlyerDevKey = config.appsFlyerDevKey
        if (appsFlyerDevKey != null) {
            val appsFlyer = AppsFlyerLib.getInstance()
            val enableTestLogging = config.loggingEnabled
            // One config flag drives both the conversion listener's logging and the SDK debug log,
            // which is set after start.
            appsFlyer.init(appsFlyerDevKey, ConversionListener(enableTestLogging), this)
            appsFlyer.start(this)
            appsFlyer.setDebugLog(enableTestLogging)
        }

        // Ad revenue tracking is initialized whether or not a dev key is configured.
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        // The placeholder key is used only when no dev key is configured, so it does not replace one.
        if (appsFlyerDevKey == null) {
            val appsFlyerLib = AppsFlyerLib.getInstance()
            appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", ConversionListener(false), this)
            appsFlyerLib.start(this)
            appsFlyerLib.setDebugLog(false)
        }

        // Dependency container: logger, application context and app modules
        // A second start throws.
        startKoin {
            // Level.INFO makes Koin 3.1.2 fail on the Kotlin 1.9 stdlib (NoSuchMethodError in its duration log).
            androidLogger(Level.ERROR)
            androidContext(this@MainApplication)
            modules(AppModule.module, RecommendationModule.module, FeatureModule.module)
        }
        // Runs after startKoin, so definitions from the three modules are already registered when
        // it starts.
        AppInitializer.initialize(this)

        // Time zone data and emoji support are set up last, after everything above.
        AndroidThreeTen.init(this)
        EmojiCompat.init(this)
    }

    // WorkManager also starts on first use where androidx.startup's provider did not run it.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
