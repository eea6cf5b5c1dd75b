/*
 * Abstract Dialog base that is also a View click listener, leaving onClick to subclasses and
 * sharing a zero constant.
 */
package app.feature.exit

import android.app.Dialog
import android.content.Context
import android.view.View

abstract class ClickableDialog protected constructor(
    context: Context
) : Dialog(context), View.OnClickListener {
    companion object {
        const val NO_VALUE = 0
    }
}
