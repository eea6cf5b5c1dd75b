package expert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import feature.AppFeatureConfig
import repository.ExpertRepository

class ExpertViewModel(private val repository: ExpertRepository,
                      private val appFeatureConfig: AppFeatureConfig) : ViewModel() {

    val expertList: c0_2<List<ExpertVideoItem>> = c0_2()
    private val disposables = xi.a_2()


    override fun onCleared() {
        // Dispose every held subscription once, detaching the set under the lock
        if (!disposables.c) {
            // Checked again under the lock, since another thread may have disposed between the
            // first check and here.
            val resources = synchronized(disposables) {
                if (disposables.c) {
                    return
                }
                val held = disposables.b
                disposables.b = null
                held
            }
            // Disposal runs after the lock is released, which keeps the synchronized section
            // short.
            xi.a_2.d(resources)
        }
    }


}
