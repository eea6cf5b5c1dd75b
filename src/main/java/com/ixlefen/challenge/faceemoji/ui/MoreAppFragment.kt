package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.feature.exit.MoreAppClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.ixlefen.challenge.faceemoji.R

/** More apps: RecommendationFragment's list (in the layout) under a toolbar whose back goes up. */
class MoreAppFragment : Fragment(R.layout.fragment_more_app) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon goes to MoreAppClickListener; the layout must contain
        // R.id.toolbar, or the !! throws at view creation.
        view.findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener(MoreAppClickListener(this))
    }
}
