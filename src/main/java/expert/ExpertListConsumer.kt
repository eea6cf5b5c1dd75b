/*
 * An RxJava consumer that casts each emitted value to a list of expert videos and posts it into
 * the view model's expertList.
 */
package expert

import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem

class ExpertListConsumer<T>(private val viewModel: ExpertViewModel) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(it: Any) {
        // A value that is not a List throws ClassCastException here. Its elements are not checked
        // until they are read.
        val expertList = it as List<ExpertVideoItem>
        // postValue hands the list to the main thread. accept runs on the io scheduler thread,
        // because the subscription adds no observeOn.
        viewModel.expertList.postValue(expertList)
    }
}
