package recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bg.recommendation.ItemRecommendedApp

/** The apps of the more-apps list. */
class AppListViewModel(source: RecommendationSource) : ViewModel() {
    /**
     * Read once when the view model is built. Later config changes are not picked up.
     */
    val apps: LiveData<List<ItemRecommendedApp>> = MutableLiveData(source.getAll())
}

/** The view model registered next to AppListViewModel: the recommended (not installed) apps. */
class RecommendedAppsViewModel(source: RecommendationSource) : ViewModel() {
    /**
     * Installed apps are checked only at construction, so an app installed later stays listed.
     */
    val apps: LiveData<List<ItemRecommendedApp>> = MutableLiveData(source.getRecommendedApps())
}
