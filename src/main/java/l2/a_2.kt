package l2

import android.view.View
import viewbinding.ViewFinder

object a_2 {
    @JvmStatic
    fun a(id: Int, view: View): View? = ViewFinder.findChildViewById(id, view)
}
