/*
 * Shows the language picker. The list comes from LanguageRepository. Tapping a row relabels the
 * title and submit item in that language and stores the code in selectedLanguage. The choice is
 * written to AppPreferences only when the submit menu item is pressed, and then MainActivity is
 * restarted in a fresh task. The isFirstLaunch argument switches the analytics events, the toolbar
 * back arrow and the submit label between first-run use and settings use.
 */
package com.ixlefen.challenge.faceemoji.ui.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import ads.AdsUtils
import app.ui.binding.TextListBinding
import language.LanguageAdapter
import language.LanguageFragmentArgs
import org.koin.android.ext.android.inject
import prefs.AppPreferences
import analytics.Analytics
import language.LanguageRepository

class LanguageFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var binding: TextListBinding? = null

    // Navigation arguments of this screen
    private val args by navArgs<LanguageFragmentArgs>()

    private val appPreferences: AppPreferences by inject()
    /**
     * Starts from the stored choice, or "en" when none is stored. Row taps overwrite it, and
     * submit saves it.
     */
    private var selectedLanguage = appPreferences.getSelectedLanguage().ifEmpty { "en" }

    /**
     * Relaunches MainActivity as the root of a new task and clears the current task, so back
     * cannot return to this screen. The extra tells it not to show the full splash.
     */
    private fun openMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("EXTRA_SHOW_FULL_SPLASH", false)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timing and show events are logged only on the first-run flow.
        if (args.isFirstLaunch) {
            // Seconds elapsed since the start time passed in the arguments
            val duration = (System.currentTimeMillis() - args.startTime) / 1000
            Analytics.logEvent(
                this, "time_to_home", mapOf("duration" to duration.toString()))
            Analytics.logEvent(this, "lang_show_first_using")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextListBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not kept alive by the fragment.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSubmit) {
            // The choice is saved before the restart, so MainActivity reads the new language when
            // it starts.
            appPreferences.setSelectedLanguage(selectedLanguage)

            // Both branches restart MainActivity. Only the first-run branch logs which language
            // was submitted.
            if (!args.isFirstLaunch) {
                openMainActivity()
            } else {
                Analytics.logEvent(
                    this,
                    "lang_click_submit",
                    mapOf("language_submit" to selectedLanguage)
                )
                openMainActivity()
            }

            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            val isFirstLaunch = args.isFirstLaunch
            // In settings use, the toolbar gets a back arrow and the submit item is relabeled with
            // the save string. First run keeps the menu's own title.
            if (!isFirstLaunch) {
                toolbar.apply {
                    navigationIcon =
                            this@LanguageFragment.resources.getDrawable(
                                    R.drawable.ic_arrow_back, requireContext().theme
                            )

                    // The back arrow does nothing here except log a close through Analytics.
                    setNavigationOnClickListener { Analytics.logClose(this@LanguageFragment) }

                    menu.findItem(R.id.actionSubmit).setTitle(R.string.action_save)
                }
            }

            // Sends toolbar menu taps through onOptionsItemSelected, so the submit handling lives
            // in one place.
            toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

            // Language list
            val languages = LanguageRepository.languages

            rvLanguage.apply {
                isMotionEventSplittingEnabled = false
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)

                // The callback receives the tapped language code. It relabels the title and submit
                // item from a context localized to that code, so the screen previews the language
                // before anything is saved.
                adapter = LanguageAdapter(languages.toList(), selectedLanguage) {
                    // Change language and UI
                    val langContext =
                            LanguageRepository.localizedContext(requireContext(), it)
                    val res = langContext.resources
                    title.text = res.getString(R.string.title_language)

                    val text =
                            if (args.isFirstLaunch)
                                    res.getString(R.string.action_submit)
                            else res.getString(R.string.action_save)
                    toolbar.menu.findItem(R.id.actionSubmit).setTitle(text)

                    selectedLanguage = it // Change language code
                    // Only on first launch does this pick a named event. "en" and "pt" each get
                    // their own, and any other code, such as "fr", maps to "lang_choose_es".
                    val eventName =
                            when (selectedLanguage) {
                                "en" ->
                                        if (args.isFirstLaunch) "lang_choose_en" else ""
                                "pt" ->
                                        if (args.isFirstLaunch) "lang_choose_pt" else ""
                                else ->
                                        if (args.isFirstLaunch) "lang_choose_es" else ""
                            }
                    Analytics.logEvent(
                        this@LanguageFragment,
                        eventName,
                        mapOf("language" to selectedLanguage)
                    )
                }

                itemAnimator = null // Prevent RecyclerView animations
            }
            // Shows the bottom banner ad in the layout's banner view.
            AdsUtils.showBottomBanner(requireActivity(), banner)
        }

        // Registers an empty result callback with Analytics for this fragment.
        Analytics.observeResult(this) { }
    }
}
