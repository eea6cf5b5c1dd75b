/*
 * Dialog whose onCreate sets up a titleless window, inflates dialog_retry and wires its two
 * buttons.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.ixlefen.challenge.faceemoji.R

/** Shown after several trending videos: "back" closes it and runs [onBack], "close" only closes. */
class RetryDialog(activity: Activity, private val onBack: () -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_retry)
        // The !! makes a layout without btnRetryBack fail at creation; the dialog is dismissed
        // before onBack runs.
        findViewById<View>(R.id.btnRetryBack)!!.setOnClickListener {
            dismiss()
            onBack()
        }
        findViewById<View>(R.id.btnRetryClose)!!.setOnClickListener { dismiss() }
    }
}
