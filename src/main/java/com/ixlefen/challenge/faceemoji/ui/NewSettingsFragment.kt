/*
 * The toolbar's navigation goes to a SettingsClickListener, and four rows get their own actions.
 * Two of them navigate with the nav controller; the other two show a dialog or sheet in this
 * fragment's child fragment manager.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.feature.exit.SettingsClickListener
import app.ratedialog.RateAppDialog
import app.ratedialog.RateAppFeedbackSheet
import com.google.android.material.appbar.MaterialToolbar
import com.ixlefen.challenge.faceemoji.R

/** Settings (the oldSettingsFragment destination): language, rating, feedback and more apps. */
class NewSettingsFragment : Fragment(R.layout.fragment_new_settings) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener(SettingsClickListener(this))
        view.findViewById<View>(R.id.tvLanguage)!!.setOnClickListener {
            // isFirstLaunch false marks the language screen as opened from settings; the splash
            // screen opens it with true.
            findNavController().navigate(R.id.languageFragment, bundleOf("isFirstLaunch" to false))
        }
        view.findViewById<View>(R.id.tvRate)!!.setOnClickListener {
            // Shown in childFragmentManager under a fixed tag, so the dialog is tied to this
            // fragment's lifecycle.
            RateAppDialog().show(childFragmentManager, "RateAppDialog")
        }
        view.findViewById<View>(R.id.tvFeedback)!!.setOnClickListener {
            // The feedback sheet receives the app's display name in its appName argument.
            val args = bundleOf("appName" to getString(R.string.app_name))
            RateAppFeedbackSheet().apply { arguments = args }.show(childFragmentManager, "RateAppFeedbackSheet")
        }
        view.findViewById<View>(R.id.tvMoreApps)!!.setOnClickListener {
            // More apps is a plain navigation with no arguments.
            findNavController().navigate(R.id.moreAppFragment)
        }
    }
}
