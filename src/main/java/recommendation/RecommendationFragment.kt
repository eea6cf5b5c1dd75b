/*
 * Shows the recommended apps as a vertical list. onCreateView inflates and binds the layout.
 * onViewCreated attaches the adapter and layout manager, then observes the view model's apps and
 * submits each list to the adapter. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! must run inside that window.
 */
package recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlefen.challenge.faceemoji.R
import databinding.FragmentRecommendationListBinding
import kotlin.jvm.internal.AnalyticsBridge
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendationFragment : Fragment() {

    /**
     * Built once per fragment and reused when the view is recreated from the back stack. The
     * resource id selects the vertical item layout.
     */
    private val adapter by lazy {
        RecommendedAppAdapter(
            resourceId = R.layout.item_recommended_app_vertical
        )

    }


    /**
     * Resolved by Koin through AppListViewModelDefinition and kept across view recreation.
     */
    private val viewModel: AppListViewModel by viewModel()

    private var binding: FragmentRecommendationListBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_recommendation_list, container, false)

        binding = FragmentRecommendationListBinding.bind(view)

        return binding!!.root
    } // onCreateView

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding and the list's adapter lets the old view tree be collected while
        // the fragment stays on the back stack.
        binding!!.recyclerView.adapter = null
        binding = null
    } // onDestroyView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
            adapter = this@RecommendationFragment.adapter
            itemAnimator = DefaultItemAnimator()

            layoutManager = LinearLayoutManager(requireContext())
        }
        observeApps()

        // Logged on every view creation, including each return from the back stack.
        AnalyticsBridge.logEvent(requireContext(), "osv_recommendation_applist_fragment", null)

    } //onViewCreated

    private fun observeApps() {
        // Tying the observer to viewLifecycleOwner removes it at onDestroyView. Without this, each
        // view recreation would add another observer submitting to the same adapter.
        viewModel.apps.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }


}
