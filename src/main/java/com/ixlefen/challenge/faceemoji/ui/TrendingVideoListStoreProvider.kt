package com.ixlefen.challenge.faceemoji.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the activity's view model store as owner for the trending view model.
 */
class TrendingVideoListStoreProvider(private val fragment: Fragment) : Function0<Any> {
    /**
     * requireActivity throws unless the fragment is attached, so this runs only once it is.
     */
    override fun invoke(): Any {
        return ViewModelOwner(fragment.requireActivity().viewModelStore, fragment.requireActivity())
    }
}
