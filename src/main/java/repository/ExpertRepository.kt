/*
 * Loads the trending video list from the bundled trending_videos raw JSON with Gson.
 */
package repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.data.model.ExpertVideoItem
import io.reactivex.rxjava3.core.Single

/** The trending (expert) videos: the list bundled in res/raw; nothing is fetched. */
open class ExpertRepository(private val context: Context) {

    /**
     * fromCallable defers the read until subscription and runs it on the subscribing thread; Gson
     * gives null for empty input, which becomes an empty list.
     */
    open fun getHighlightVideos(): Single<List<ExpertVideoItem>> = Single.fromCallable {
        context.resources.openRawResource(R.raw.trending_videos).bufferedReader().use {
            Gson().fromJson<List<ExpertVideoItem>>(it, object : TypeToken<List<ExpertVideoItem>>() {}.type)
                ?: emptyList()
        }
    }
}
