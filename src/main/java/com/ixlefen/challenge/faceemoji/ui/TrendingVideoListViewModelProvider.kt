/*
 * Resolves TrendingViewModel through the fragment's default Koin scope, using the supplied factory
 * as the owner producer, so the store that factory returns decides how long the view model lives.
 */
package com.ixlefen.challenge.faceemoji.ui

import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import androidx.fragment.app.Fragment
import viewmodel.TrendingViewModel

/**
 * Resolves the trending view model for the given fragment.
 */
class TrendingVideoListViewModelProvider(private val fragment: Fragment, private val factory: Function0<Any>) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.getDefaultScope().getViewModel(owner = factory as () -> ViewModelOwner, clazz = TrendingViewModel::class)
    }
}
