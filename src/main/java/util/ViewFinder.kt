package util

import android.view.View

object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = viewbinding.ViewFinder.findChildViewById(id, rootView)
}
