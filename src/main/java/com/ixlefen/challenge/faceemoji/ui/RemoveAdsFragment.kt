/*
 * Sends system back to a TaskRunnable of kind 3 through a lifecycle-bound callback; goBackSystem
 * pops one entry off the navigation back stack.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.callback.TaskRunnable

/**
 * The remove-ads screen; system back leaves it.
 */
class RemoveAdsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled (true) from the start, so it takes every back press while this
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = TaskRunnable(this@RemoveAdsFragment, 3).run()
        })
    }

    fun goBackSystem() {
        findNavController().popBackStack()
    }
}
