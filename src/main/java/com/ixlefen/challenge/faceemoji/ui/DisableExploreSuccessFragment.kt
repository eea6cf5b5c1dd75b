/*
 * Sends system back to a TaskRunnable of kind 2 through a lifecycle-bound callback; goToOnboarding
 * pops one entry off the navigation back stack.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.callback.TaskRunnable

/**
 * The purchase success screen; system back logs save_click_back, then leaves it.
 */
class DisableExploreSuccessFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = TaskRunnable(this@DisableExploreSuccessFragment, 2).run()
        })
    }

    fun goToOnboarding() {
        findNavController().popBackStack()
    }
}
