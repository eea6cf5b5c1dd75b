package com.ixlefen.challenge.faceemoji.ui

import adapter.VideoGridAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.exit.LibraryClickListener
import com.ixlefen.challenge.faceemoji.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodel.TrendingViewModel

/**
 * Library tab of Home: the expert videos (the activity's trending list, which the preview pages
 * through); a tap opens the preview, the settings button the settings screen.
 */
class NewLibraryFragment : Fragment(R.layout.fragment_new_library) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * sharedViewModel scopes this to the activity, so the preview pages through the same list this
     * grid shows.
     */
    private val viewModel: TrendingViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnSetting)!!.setOnClickListener(LibraryClickListener(this, 0))
        val adapter = VideoGridAdapter(R.layout.item_trending_grid, NewLibraryVideoClickHandler(this))
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.also {
            // Two columns.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        // Tied to viewLifecycleOwner, so a recreated view gets the current list at once and the
        // old view's adapter stops getting updates.
        viewModel.videos.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }
}
