/*
 * Shows trending expert videos as a horizontal list inside a bottom sheet. The data comes from an
 * ExpertViewModel that Koin shares with the host activity. onViewCreated observes the list, asks
 * for a load only when nothing is cached, and connects the RecyclerView to a lazily built adapter.
 * onDestroyView clears the binding so the sheet does not hold views that are gone.
 */
package app.feature.exit

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.VideoGridAdapter
import app.ui.binding.LoadingListBinding
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import expert.ExpertViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TrendingVideoSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var binding: LoadingListBinding? = null

    // get data
    private val viewModel: ExpertViewModel by sharedViewModel()

    /**
     * The adapter is built on first use and kept per fragment instance, so it survives view
     * recreation along with its submitted list.
     */
    private val adapter by lazy {
        // Item taps go to ExpertVideoSelectAction, which receives this sheet.
        VideoGridAdapter(R.layout.item_trending, ExpertVideoSelectAction(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val itemView = inflater.inflate(R.layout.trending_video_bottom_sheet, container, false)
        binding = LoadingListBinding.bind(itemView)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is tied to viewLifecycleOwner, so it stops before this point and never
        // reads the cleared binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreen(this, "trending_list")

        viewModel.expertList.observe(viewLifecycleOwner, { list ->
            adapter.submitList(list)
            // The progress bar stays visible whenever the list is empty, including when a load
            // returns no items.
            binding!!.progressBar.isVisible = list.isEmpty()
        })
        // The shared view model keeps its list across view recreation, so the load runs only when
        // the list is null or empty.
        if (viewModel.expertList.value.isNullOrEmpty()) {
            viewModel.loadExpertVideoListHighlight()
        }

        // setup list
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            itemAnimator = DefaultItemAnimator()
            adapter = this@TrendingVideoSheet.adapter
        }
    }

}
