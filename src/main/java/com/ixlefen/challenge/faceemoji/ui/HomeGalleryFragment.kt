/*
 * Inflates its layout through the Fragment constructor and hands clicks on the settings button to
 * a HomeSettingsClickListener holding this fragment.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.feature.exit.HomeSettingsClickListener
import com.ixlefen.challenge.faceemoji.R

/** Gallery tab of Home: its settings button opens the settings screen. */
class HomeGalleryFragment : Fragment(R.layout.fragment_home_gallery) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without btnSetting fail at once instead of leaving the button
        // without a listener.
        view.findViewById<View>(R.id.btnSetting)!!.setOnClickListener(HomeSettingsClickListener(this))
    }
}
