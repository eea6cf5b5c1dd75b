/*
 * Navigates from the home screen to the exit destination when invoked, passing no argument bundle
 * and using nav options that CoreHelper builds from ExitNavOptionsConfig.
 */
package com.ixlefen.challenge.faceemoji.ui

import androidx.navigation.fragment.NavHostFragment
import com.ixlefen.challenge.faceemoji.R
import core.CoreHelper
import navigation.ExitNavOptionsConfig

class HomeExitNavigationAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.exitFragment,
            null,
            CoreHelper.buildNavOptions(ExitNavOptionsConfig)
        )
    }
}
