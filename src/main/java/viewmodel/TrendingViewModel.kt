package viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.ExpertRepository

/** The trending list, shared by the grid and the preview (activity-scoped). */
class TrendingViewModel(private val repository: ExpertRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    val videos = MutableLiveData<List<ExpertVideoItem>>()

    /** The same LiveData as [videos]: the preview reads the list the grid loaded. */
    val trendingVideos: LiveData<List<ExpertVideoItem>> get() = videos

    init {
        // Loaded once at creation too, so screens that open the preview directly find the list.
        loadVideos()
    }

    fun loadVideos() {
        // Runs on io; postValue hands the result to the main thread.
        disposables.add(
            repository.getHighlightVideos().subscribeOn(Schedulers.io()).subscribe(
                { videos.postValue(it) },
                {
                    Log.e("TrendingViewModel", "loadVideos", it)
                    // On error, observers get an empty list rather than no value at all.
                    videos.postValue(emptyList())
                })
        )
    }

    override fun onCleared() {
        // Disposing stops a pending load from posting into a cleared ViewModel.
        disposables.dispose()
    }
}
