/*
 * Shows trending videos in a two-column grid under a toolbar, with an empty-state layout when the
 * list is empty. onCreateView inflates the layout and builds the binding. onViewCreated wires the
 * toolbar, feeds the view model's videos into the lazily built VideoGridAdapter and starts
 * loading, and onDestroyView clears the binding. The view model comes from Koin with the
 * activity's view model store as its owner, so it lives as long as the activity rather than this
 * fragment's view.
 */
package com.ixlefen.challenge.faceemoji.ui

import adapter.VideoGridAdapter
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.appbar.MaterialToolbar
import app.ui.binding.ListToolbarBinding
import com.veltelix.android.iapv4.billing.BillingDataSource
import navigation.OpenDispatcherAction
import navigation.ToolbarMenuClickListener
import org.koin.android.ext.android.get
import viewmodel.TrendingViewModel

/**
 * Shows the trending videos in a two-column grid.
 */
class TrendingVideoListFragment : Fragment(), View.OnClickListener {

    /**
     * Created on the first read of value rather than at construction, because the providers call
     * requireActivity, which throws before the fragment is attached. NONE skips locking, since
     * only lifecycle callbacks read it.
     */
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        TrendingVideoListViewModelProvider(this, TrendingVideoListStoreProvider(this))
    )
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every !! below relies on being inside that window.
     */
    private var binding: ListToolbarBinding? = null

    /**
     * Built once per fragment instance and reused when the view is recreated; item taps go to
     * TrendingVideoItemClickHandler.
     */
    private val adapter = lazy {
        VideoGridAdapter(R.layout.item_trending_grid, TrendingVideoItemClickHandler(this))
    }

    /**
     * Each required child is looked up by id in nesting order. The first one missing throws a
     * NullPointerException naming its resource, so the binding is created only when all three
     * exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trending_video_list, container, false)
        val llEmptyState = view.findViewById<LinearLayout>(R.id.llEmptyState)
        if (llEmptyState != null) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
                if (toolbar != null) {
                    // The root is cast to RelativeLayout, so the layout's top element must be one.
                    binding = ListToolbarBinding(view as RelativeLayout, llEmptyState, recyclerView, toolbar)
                    return view
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.toolbar)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llEmptyState)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, because the view can be destroyed while the fragment instance is
        // kept, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreen(this, "trending_list")
        // Must run after onCreateView has set binding.
        binding!!.toolbar.setNavigationOnClickListener(OpenDispatcherAction(this, 0))
        binding!!.toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        (viewModel.value as TrendingViewModel).videos.observe(viewLifecycleOwner) { list ->
            this@TrendingVideoListFragment.adapter.value.setItems(list)
            // The observer is tied to viewLifecycleOwner, so it stops before binding is cleared.
            // Zero videos make the empty-state layout VISIBLE, and three videos make it GONE.
            binding!!.contentLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        (viewModel.value as TrendingViewModel).loadVideos()
        val binding = this.binding!!
        // Two spans per row, so five videos fill rows of 2, 2 and 1.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter.value
        // Premium users never see the remove-ads entry, so it is removed from the toolbar menu
        // each time the view is created.
        if (Analytics.isPremium(this)) {
            binding.toolbar.menu.removeItem(R.id.actionRemoveAds)
        }
    }

    /**
     * A null view returns early, and any other view also falls through with no action.
     */
    override fun onClick(v: View?) {
        v?.id ?: return
    }

    /**
     * Only actionRemoveAds is handled here, and it returns false afterwards; every other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionRemoveAds) {
            // Premium status is read straight from the AppBillingHelper preferences in private
            // mode (0), not through Analytics.isPremium as in onViewCreated.
            val prefs = requireContext().getSharedPreferences("AppBillingHelper", 0)
            if (prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) {
                Toast.makeText(requireContext(), getString(R.string.premium_congrat_message), Toast.LENGTH_SHORT).show()
            } else {
                val activity = requireActivity() as AppCompatActivity
                // Runs when billing reports the removal and drops the menu entry; it dereferences
                // binding, so the view must still exist at that time.
                val onAdsRemoved = {
                    binding!!.toolbar.menu.removeItem(R.id.actionRemoveAds)
                }
                // BillingDataSource is fetched from Koin at click time, not held as a field.
                get<BillingDataSource>().launchRemoveAds(activity, onAdsRemoved)
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultFlag = 0
    }
}
