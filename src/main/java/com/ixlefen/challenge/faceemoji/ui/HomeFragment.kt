/*
 * Runs the home screen. It hosts a nested navigation graph driven by a bottom navigation bar,
 * opens the camera from the floating button after a permission request, shows update dialogs built
 * from remote config strings, starts ad lifecycle observers and a banner, and saves the premium
 * flag. onAttach must create the permission helper before any click arrives. onCreateView binds
 * the views that onViewCreated then wires up. onDestroyView drops the binding, and onDestroy
 * removes the ad observers added in onViewCreated.
 */
package com.ixlefen.challenge.faceemoji.ui

import adcore.AdManager
import admanager.OpenAppAdsHolder
import ads.AdsUtils
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.Boxing
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.config.FlurryConfigFactoryProvider
import core.BillingViewModel
import core.SessionState
import app.ui.binding.NavigationBinding
import dialog.ForceUpdateClickListener
import dialog.LaterClickListener
import dialog.UpdateClickListener
import app.feature.exit.ExitAppBottomSheet
import app.feature.exit.HomeFragmentArgs
import app.feature.exit.HomeLaterAction
import app.feature.exit.HomeRatingExitLogger
import app.feature.exit.HomeRatingResultHandler
import app.ratedialog.RateAppPromptSheet
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionHelper
import prefs.AppPreferences
import update.ForceUpdateInfo
import update.UpdateAppInfo
import analytics.Analytics
import util.NavigationListenerAdapter
import viewbinding.ViewFinder
import java.lang.ref.WeakReference

class HomeFragment : Fragment(), View.OnClickListener, View.OnLongClickListener {

    /**
     * Belongs to the fragment instance, not to its view. It therefore survives view recreation, so
     * the delayed camera navigation is posted at most once per instance.
     */
    private var initialDelayPosted = false
    private val sessionState: SessionState by inject()
    private val billingViewModel: BillingViewModel by viewModel()

    private var binding: NavigationBinding? = null
    private lateinit var permissionHelper: PermissionHelper
    private val preferences: AppPreferences by inject()
    private val navArgs: HomeFragmentArgs by navArgs()
    /**
     * Created on first use, then the same sheet instance is shown each time.
     */
    private val exitSheet: ExitAppBottomSheet by lazy {
        ExitAppBottomSheet(
            HomeExitNavigationAction(
                this,
            )
        )
    }

    /**
     * Shown through childFragmentManager, so the sheet is tied to this fragment.
     */
    fun showExitSheet() {
        exitSheet.show(childFragmentManager, "ExitAppBottomSheetFragment")
    }

    /** Back on Home: the rating prompt until the app is rated, then the exit sheet. */
    private fun showExitPrompt() {
        // The flag is read again on every call and defaults to false when it was never written, so
        // a fresh install takes the prompt branch.
        if (requireContext().getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE)
                .getBoolean("PREF_HAS_RATE_APP", false)
        ) {
            showExitSheet()
        } else {
            RateAppPromptSheet(null, HomeRatingExitLogger(this), HomeRatingResultHandler(this), HomeLaterAction(this))
                .show(childFragmentManager, "RateAppPromptSheet")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created on attach so it already exists when onClick runs; a lateinit read before this
        // point would throw.
        permissionHelper = PermissionHelper(this)
    }

    override fun onClick(v: View?) {
        // Only the floating button's id is handled; other ids and a null view do nothing.
        when (v?.id) {
            R.id.fab -> {
                Analytics.logEvent(this, "main_click_camera", null)
                Analytics.logEvent(this, "main_action", null)
                // Navigation happens only inside the permission callback, and the current
                // orientation picks the landscape or the portrait camera action.
                permissionHelper.requestPermission {
                    if (requireActivity().resources.configuration.orientation
                        == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        findNavController().navigate(R.id.action_home_camera_landscape)
                    } else {
                        findNavController().navigate(R.id.action_home_camera)
                    }
                }
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returns false, so long clicks are never consumed.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A start time of 0 means none was passed. Otherwise the elapsed time is logged in whole
        // seconds, e.g. 2500 ms is logged as "2".
        if (navArgs.startTime != 0L) {
            val durationSeconds = (System.currentTimeMillis() - navArgs.startTime) / 1000
            Analytics.logEvent(this, "time_to_home", mapOf(("duration" to Boxing.boxLong(durationSeconds).toString())))

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the layout by hand; the id of the first missing child view ends up in the error
        var missingId = R.id.banner
        val banner = ViewFinder.findChildViewById<FrameLayout>(R.id.banner, view)
        if (banner != null) {
            missingId = R.id.bottom_app_bar
            if (ViewFinder.findChildViewById<BottomAppBar>(R.id.bottom_app_bar, view) != null) {
                missingId = R.id.bottomNavigationBar
                val bottomNavigation =
                    ViewFinder.findChildViewById<BottomNavigationView>(R.id.bottomNavigationBar, view)
                if (bottomNavigation != null) {
                    missingId = R.id.fab
                    val addButton = ViewFinder.findChildViewById<FloatingActionButton>(R.id.fab, view)
                    if (addButton != null) {
                        missingId = R.id.home_nav_fragment
                        if (ViewFinder.findChildViewById<FragmentContainerView>(R.id.home_nav_fragment, view) != null) {
                            // The layout root must be a FrameLayout, or this cast throws.
                            val root = view as FrameLayout
                            binding = NavigationBinding(root, banner, bottomNavigation, addButton)
                            return root
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name so the error names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The flag is stored before logging, so main_first_using is logged only while the flag is
        // not yet true in these preferences.
        if (!preferences.prefs.getBoolean("PREF_FIRST_IN_MAIN", false)) {
            preferences.prefs.edit()
                .putBoolean("PREF_FIRST_IN_MAIN", true)
                .apply()
            Analytics.logScreen(this, "main_first_using")
        }
        // Logs main_show only while the shared flag on MainActivity is false, then sets it, so
        // later Home views skip the event until the flag is false again.
        if (!MainActivity.initialized) {
            Analytics.logScreen(this, "main_show")
            MainActivity.initialized = true
        }

        // Safe to force-unwrap here, because onCreateView returns only after the binding is set.
        binding!!.addButton.setOnClickListener(this)

        //find navController for navigation view
        val fragmentContainerView = childFragmentManager.findFragmentById(
            R.id.home_nav_fragment,
        ) as NavHostFragment
        val navController = fragmentContainerView.findNavController()
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.home_nav_graph)
        // The graph is set in code each time the view is created, with no start arguments.
        navController.setGraph(navGraph, null)

        with(binding!!.bottomNavigation) {
            // Clearing first keeps a second inflation from duplicating the menu items.
            menu.clear()
            inflateMenu(R.menu.bottom_nav_menu)
            background = null
            // A null tint list makes the icons draw in their own colors.
            itemIconTintList = null
            val hostNavController = fragmentContainerView.navController
            setOnItemSelectedListener {
                // Returns whether the controller navigated, and that decides if the tapped item is
                // shown as selected.
                NavigationUI.onNavDestinationSelected(
                    it,
                    hostNavController,
                )
            }

            // The destination listener gets only a weak reference to the bar, so the controller
            // does not keep the destroyed view reachable through it.
            val weakReference = WeakReference(this)
            hostNavController.addOnDestinationChangedListener(
                NavigationListenerAdapter(
                    weakReference,
                    hostNavController,
                ),
            )
        }

        // The block only reads navArgs.fromCamera. When it is true, the filter chooser tab is
        // selected, and that runs the item listener above and navigates there.
        if (preferences.run { navArgs.fromCamera }) {
            binding!!.bottomNavigation.selectedItemId = R.id.actionHomeFilterChooser
        }

        Analytics.onResult(this@HomeFragment) {
            // The registered callback shows the rating prompt or the exit sheet.
            showExitPrompt()
        }

        val context = requireActivity()
        val remoteConfig = FlurryConfigFactoryProvider.flurryConfigFactory.getString("version_info")
        val forceRemoteConfig = FlurryConfigFactoryProvider.flurryConfigFactory.getString("force_update")
        // An empty string counts as absent. When both strings are present, a force_update entry
        // that parses wins over version_info.
        if (forceRemoteConfig.isNotEmpty() || remoteConfig.isNotEmpty()) {
            var forceUpdateInfo: ForceUpdateInfo? = null
            if (forceRemoteConfig.isNotEmpty()) {
                // optString gives "" for missing keys, so only JSON that does not parse yields
                // null, and the code then falls through to version_info.
                forceUpdateInfo = try {
                    val json = JSONObject(forceRemoteConfig)
                    ForceUpdateInfo(
                        title = json.optString("title"),
                        des = json.optString("des"),
                        packageName = json.optString("package_name"),
                        ctaAction = json.optString("cta_action"),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            if (forceUpdateInfo != null) {
                // Not cancelable and with only one button, so the dialog can be left only through
                // that button's listener.
                AlertDialog.Builder(context)
                    .setTitle(forceUpdateInfo.title)
                    .setMessage(forceUpdateInfo.des)
                    .setCancelable(false)
                    .setPositiveButton(
                        forceUpdateInfo.ctaAction,
                        ForceUpdateClickListener(context, forceUpdateInfo),
                    )
                    .show()
            } else {
                var updateAppInfo: UpdateAppInfo? = null

                if (remoteConfig.isNotEmpty()) {
                    try {
                        val json = JSONObject(remoteConfig)
                        // A missing last_version becomes 0 and a missing new_feature becomes null,
                        // which later selects the default message.
                        updateAppInfo = UpdateAppInfo(
                            lastVersionCode = json.optInt(
                                "last_version",
                                0,
                            ),
                            newFeature = json.optString("new_feature", null),
                            isForceUpdate = json.optBoolean("force_update", false),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (updateAppInfo != null) {
                    // A lookup failure counts as version 0.
                    val currentVersionCode = try {
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        0
                    }
                    val lastVersionCode = updateAppInfo.lastVersionCode ?: 0
                    // The dialog shows only when the installed version is older and the
                    // per-version flag is unset or true. Example: installed 41, last_version 42,
                    // key "show_update_app_42".
                    if (currentVersionCode < lastVersionCode &&
                        context.getSharedPreferences(
                            "update_info",
                            Context.MODE_PRIVATE,
                        )
                            .getBoolean("show_update_app_$lastVersionCode", true)
                    ) {
                        val isForceUpdate = updateAppInfo.isForceUpdate
                        // An optional update clears its flag as soon as it is shown, so it appears
                        // once per version. A forced one never writes the flag, so it reappears on
                        // every view until the app is updated.
                        if (!isForceUpdate) {
                            context.getSharedPreferences(
                                "update_info",
                                Context.MODE_PRIVATE,
                            ).edit()
                                .putBoolean("show_update_app_$lastVersionCode", false)
                                .apply()
                        }
                        val dialogBuilder = AlertDialog.Builder(context)
                            .setTitle("New version available")
                            .setMessage(updateAppInfo.newFeature ?: "New feature available, Open play store and update now.")
                            .setCancelable(!isForceUpdate)
                            .setPositiveButton("Update", UpdateClickListener(context))
                        if (!isForceUpdate) {
                            dialogBuilder.setNegativeButton(
                                "Later",
                                LaterClickListener(),
                            )
                        }
                        dialogBuilder.show()
                    }
                }
            }
        }

        val adsActivity = requireActivity()
        if (AdsUtils.hasSplashAd(context = adsActivity)) {
            // The open-app ad is flagged as showing while both managers start observing the process lifecycle
            AdManager.getInstance(adsActivity)
            OpenAppAdsHolder.instance!!.admobManager.isFullScreenShowing = true
            AdManager.getInstance(adsActivity)
            OpenAppAdsHolder.instance!!
            // addObserver brings each new observer up to the process's current state right away,
            // so any start events it handles arrive while the flag above is still true.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AdmobOpenAppManager.instance!!)
            ProcessLifecycleOwner.get().lifecycle.addObserver(AdxOpenAppManager.instance!!)
            AdManager.getInstance(adsActivity)
            OpenAppAdsHolder.instance!!.admobManager.isFullScreenShowing = false
        }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. A null
        // value would make it!! throw.
        billingViewModel.isPremiumLiveData.observe(viewLifecycleOwner) {
            requireContext().getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_IS_PREMIUM_ACCOUNT", it!!)
                .apply()
        }

        if (!initialDelayPosted && navArgs.videoUrl != null) {
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // with a 300 ms delay.
            Handler().postDelayed({
                // Home may have left the screen within the 300 ms; then the camera is not opened.
                if (this@HomeFragment.view == null) return@postDelayed
                if (requireActivity().resources.configuration.orientation
                    == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    findNavController().navigate(R.id.action_home_camera_landscape)
                } else {
                    findNavController().navigate(R.id.action_home_camera)
                }
            }, 300)
            initialDelayPosted = true
        }

        // Shows a banner in the bound banner container.
        AdsUtils.showBanner(requireActivity(), binding!!.banner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared background flag whenever this fragment is destroyed.
        sessionState.isAppInBackground = false
        val context = requireActivity()

        if (AdsUtils.hasSplashAd(context = context)) {
            // Creates the ad manager if none exists yet, before the observers are removed.
            AdManager.instance ?: run {
                AdManager.instance = AdManager(context)
            }
            AdManager.instance!!
            OpenAppAdsHolder.instance!!
            // These calls remove the two observers that onViewCreated added. Removing an observer
            // that was never added has no effect.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(AdmobOpenAppManager.instance!!)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(AdxOpenAppManager.instance!!)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! after this point would throw.
        binding = null
    }
}
