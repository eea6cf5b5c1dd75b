/*
 * Loads highlight expert videos from the repository on an RxJava io thread and publishes them
 * through the expertList LiveData. Each load adds its subscription to a shared composite, and
 * onCleared disposes it, so pending loads stop once the view model is cleared.
 */
package expert

import androidx.lifecycle.ViewModel
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import feature.AppFeatureConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.ExpertRepository

class ExpertViewModel(private val repository: ExpertRepository,
                      private val appFeatureConfig: AppFeatureConfig) : ViewModel() {

    /**
     * Written only through ExpertListConsumer's postValue. UI observers read it.
     */
    val expertList: MutableLiveData<List<ExpertVideoItem>> = MutableLiveData()
    private val disposables = CompositeDisposable()


    override fun onCleared() {
        // Dispose every held subscription once, detaching the set under the lock
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Each call starts a new subscription. Errors are only logged, and they leave expertList
     * unchanged.
     */
    fun loadExpertVideoListHighlight() {
        disposables.add(
            repository.getHighlightVideos().subscribeOn(Schedulers.io())
                .subscribe(ExpertListConsumer<Any>(this), { Log.e("ExpertViewModel", "highlight", it) })
        )
    }
}
