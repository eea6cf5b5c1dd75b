package viewbinding

import android.view.View
import android.view.ViewGroup

/** Finds a view by id among the root's children's subtrees. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        // Only the children's subtrees are searched; the root itself is never matched.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
