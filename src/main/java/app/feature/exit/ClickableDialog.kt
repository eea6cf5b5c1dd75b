package app.feature.exit

import android.app.Dialog
import android.view.View

/**
 * Abstract base that joins Dialog with a click listener; subclasses supply onClick.
 */
abstract class ClickableDialog protected constructor(
) : Dialog(null), View.OnClickListener {
    companion object {
        const val NO_VALUE = 0
    }
}
